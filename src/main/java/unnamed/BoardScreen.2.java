package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BoardScreen extends BaseScreen {

    // Each 19x19 frame of the seal strip is revealed as the stage advances; the slot picks where it lands.
    public static void drawSeals(Graphics graphics) {
        // The checks add up: at stage 9 frames 0, 1 and 2 are all drawn, each at its own spot.
        if (stage > 0) {
            // Each slot shifts the same four spots by one place, so slot 1 starts at (112,130) and
            // slot 2 at (223,127). Any other slot draws nothing.
            switch (iconSlot) {
            case 1:
                graphics.setClip(112, 130, 19, 19);
                graphics.drawImage(sealImage, 112, 130, 0);
                break;
            case 2:
                graphics.setClip(223, 127, 19, 19);
                // The last argument belongs to the spot, not the frame, so it must move with the
                // coordinates.
                SpriteDrawer.drawRegion(graphics, sealImage, 0, 0, 19, 19, 223, 127, 6);
                break;
            case 3:
                graphics.setClip(190, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, sealImage, 0, 0, 19, 19, 190, 81, 3);
                break;
            case 4:
                graphics.setClip(78, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, sealImage, 0, 0, 19, 19, 78, 81, 5);
                break;
            default:
                break;
            }
        }

        if (stage > 4) {
            switch (iconSlot) {
            case 1:
                graphics.setClip(223, 127, 19, 19);
                SpriteDrawer.drawRegion(graphics, sealImage, 19, 0, 19, 19, 223, 127, 6);
                break;
            case 2:
                graphics.setClip(190, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, sealImage, 19, 0, 19, 19, 190, 81, 3);
                break;
            case 3:
                graphics.setClip(78, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, sealImage, 19, 0, 19, 19, 78, 81, 5);
                break;
            case 4:
                graphics.setClip(112, 130, 19, 19);
                // Here the whole strip is drawn and shifted left 19 pixels per frame so the clip
                // shows one frame: 112, 93, 74 and 55 for frames 0 to 3.
                graphics.drawImage(sealImage, 93, 130, 0);
                break;
            default:
                break;
            }
        }

        if (stage > 8) {
            switch (iconSlot) {
            case 1:
                graphics.setClip(190, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, sealImage, 38, 0, 19, 19, 190, 81, 3);
                break;
            case 2:
                graphics.setClip(78, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, sealImage, 38, 0, 19, 19, 78, 81, 5);
                break;
            case 3:
                graphics.setClip(112, 130, 19, 19);
                graphics.drawImage(sealImage, 74, 130, 0);
                break;
            case 4:
                graphics.setClip(223, 127, 19, 19);
                SpriteDrawer.drawRegion(graphics, sealImage, 38, 0, 19, 19, 223, 127, 6);
                break;
            default:
                break;
            }
        }

        if (stage > 12) {
            switch (iconSlot) {
            case 1:
                graphics.setClip(78, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, sealImage, 57, 0, 19, 19, 78, 81, 5);
                break;
            case 2:
                graphics.setClip(112, 130, 19, 19);
                graphics.drawImage(sealImage, 55, 130, 0);
                break;
            case 3:
                graphics.setClip(223, 127, 19, 19);
                SpriteDrawer.drawRegion(graphics, sealImage, 57, 0, 19, 19, 223, 127, 6);
                break;
            case 4:
                graphics.setClip(190, 81, 19, 19);
                SpriteDrawer.drawRegion(graphics, sealImage, 57, 0, 19, 19, 190, 81, 3);
                break;
            default:
                break;
            }
        }

        // Stage 21 or above also passes every earlier check, so all four frames are drawn before
        // this.
        if (stage > 20) {
            drawFinalStage(graphics);
        }
    }

    public static void drawOverlay(Graphics graphics) {
        // The overlay only advances while it is shown, from stage 6 to 39, so it stands still
        // outside that range.
        if (stage > 5 && stage < 40) {
            overlayScreen.advanceFrame();
            overlayScreen.paint(graphics, 161, 121);
        }
    }

}
