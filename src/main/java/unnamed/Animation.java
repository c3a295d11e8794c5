package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An animation whose frames are cut from one image: frame n is the w x h cell n * w px in.
 */
public final class Animation {

    /** The frame shown by draw. */
    public int frame;
    private final Image image;
    private final int width;
    private final int height;
    private final int frameCount;

    public Animation(Image image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
        frameCount = image == null ? 0 : image.getWidth() / width;
    }

    /** Draws the current frame with its top-left at (x, y), clipped to the frame. */
    public void draw(Graphics g, int x, int y) {
        g.setClip(x, y, width, height);
        g.drawImage(image, x - frame * width, y, Graphics.TOP | Graphics.LEFT);
    }

    /** Moves to the next frame, wrapping to the first after the last. */
    public void nextFrame() {
        frame = (frame + 1) % frameCount;
    }

    public void reset() {
        frame = 0;
    }

    /** True when the image holds no frame, so there is nothing to draw. */
    public boolean isEmpty() {
        return frameCount == 0;
    }

    /** Shows frame value: a strip of the digits 0 to 9 then shows that digit. */
    public void setValue(int value) {
        frame = value;
    }
}
