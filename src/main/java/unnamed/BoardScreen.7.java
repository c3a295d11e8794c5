package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BoardScreen extends BaseScreen {

	/**
	 * Draws the score number at each seat position, together with the
	 * white tiger bonus and black tortoise block notes.
	 * Before each number is drawn, its decimal digits are counted through {@code digitScratch}.
	 */
	public static void drawOverlay2(Graphics graphics) {
		// All four seat positions move up and left together by stage. With stage 5, seat 1 is
		// drawn at 93,131 and seat 3 at 170,80.
		int xSlot1 = 98 - stage;
		int ySlot1 = 136 - stage;

		int xSlot2 = 210 - stage;
		int ySlot2 = 133 - stage;

		int xSlot3 = 175 - stage;
		int ySlot3 = 85 - stage;

		int xSlot4 = 60 - stage;
		int ySlot4 = 85 - stage;

		int spare = 0;
		int score;
		int digits;
		if (resultShown) {
			// The clip is widened to the full 320 by 240 screen first, so a clip left by earlier
			// drawing cannot cut off the numbers or notes.
			graphics.setClip(0, 0, 320, 240);
			// resultSide names the seat whose own number is left out. Each case draws the other
			// three seats.
			switch (resultSide) {
			case 1:
				if (GameState.player.mode == 2 || GameState.player.mode == 5) {
					drawFramedBox(graphics, 90, 165, 140, 30);
					graphics.setColor(13280756);
					// Anchor 17 is HCENTER plus TOP, so x 160 centres the text in the box that
					// spans x 90 to 230.
					graphics.drawString("自身白虎加成", 160, 171, 17);
				}
				// The seat equal to playerSlot shows the primary score, and every other seat shows
				// the secondary one.
				score = playerSlot == 2 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				digitScratch = score;
				// Counting starts at 1 so that a score of 0 still draws one digit. For 305 the
				// loop divides to 30, 3 and 0, giving 3 digits. A minus sign is not counted, so
				// -42 gives 2. The loop always leaves digitScratch at 0.
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				NumberPainter.drawNumber(graphics, digitSheet, xSlot2, ySlot2, 10, 11, digits, score);

				// Under win patterns 7, 17 and 8, seat 3 shows its shielded score instead.
				if (RoundState.winPattern != 7 && RoundState.winPattern != 17 && RoundState.winPattern != 8) {
					score = playerSlot == 3 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				} else {
					score = playerSlot == 3 ? shieldedPrimaryScore : shieldedSecondaryScore;
				}
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				NumberPainter.drawNumber(graphics, digitSheet, xSlot3, ySlot3, 10, 11, digits, score);

				score = playerSlot == 4 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				NumberPainter.drawNumber(graphics, digitSheet, xSlot4, ySlot4, 10, 11, digits, score);
				break;
			case 2:
				// In modes 3 and 5, seat 1 shows its shielded score and the black tortoise note.
				// That note's box starts at y 196, just below the white tiger box that ends at y
				// 195, so both notes can show at once.
				if (GameState.player.mode != 3 && GameState.player.mode != 5) {
					score = playerSlot == 1 ? ScoreState.primaryScore : ScoreState.secondaryScore;
					digitScratch = score;
					digits = 1;
					while ((digitScratch /= 10) != 0) {
						digits++;
					}
					NumberPainter.drawNumber(graphics, digitSheet, xSlot1, ySlot1, 10, 11, digits, score);
				} else {
					score = playerSlot == 1 ? shieldedPrimaryScore : shieldedSecondaryScore;
					digitScratch = score;
					digits = 1;
					while ((digitScratch /= 10) != 0) {
						digits++;
					}
					NumberPainter.drawNumber(graphics, digitSheet, xSlot1, ySlot1, 10, 11, digits, score);
					drawFramedBox(graphics, 90, 196, 140, 30);
					graphics.setColor(13165177);
					graphics.drawString("自身玄武抵挡", 160, 202, 17);
				}

				if (RoundState.winPattern != 7 && RoundState.winPattern != 17 && RoundState.winPattern != 8) {
					score = playerSlot == 3 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				} else {
					score = playerSlot == 3 ? shieldedPrimaryScore : shieldedSecondaryScore;
				}
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				NumberPainter.drawNumber(graphics, digitSheet, xSlot3, ySlot3, 10, 11, digits, score);

				score = playerSlot == 4 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				NumberPainter.drawNumber(graphics, digitSheet, xSlot4, ySlot4, 10, 11, digits, score);
				break;
			case 3:
				if (GameState.player.mode != 3 && GameState.player.mode != 5) {
					score = playerSlot == 1 ? ScoreState.primaryScore : ScoreState.secondaryScore;
					digitScratch = score;
					digits = 1;
					while ((digitScratch /= 10) != 0) {
						digits++;
					}
					NumberPainter.drawNumber(graphics, digitSheet, xSlot1, ySlot1, 10, 11, digits, score);
				} else {
					score = playerSlot == 1 ? shieldedPrimaryScore : shieldedSecondaryScore;
					digitScratch = score;
					digits = 1;
					while ((digitScratch /= 10) != 0) {
						digits++;
					}
					NumberPainter.drawNumber(graphics, digitSheet, xSlot1, ySlot1, 10, 11, digits, score);
					drawFramedBox(graphics, 90, 196, 140, 30);
					graphics.setColor(13165177);
					graphics.drawString("自身玄武抵挡", 160, 202, 17);
				}

				if (RoundState.winPattern == 1 || RoundState.winPattern == 8) {
					drawFramedBox(graphics, 90, 165, 140, 30);
					graphics.setColor(15102337);
					graphics.drawString("受白虎伤害", 160, 171, 17);
				}

				score = playerSlot == 2 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				NumberPainter.drawNumber(graphics, digitSheet, xSlot2, ySlot2, 10, 11, digits, score);

				score = playerSlot == 4 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				NumberPainter.drawNumber(graphics, digitSheet, xSlot4, ySlot4, 10, 11, digits, score);
				break;
			case 4:
				if (GameState.player.mode != 3 && GameState.player.mode != 5) {
					score = playerSlot == 1 ? ScoreState.primaryScore : ScoreState.secondaryScore;
					digitScratch = score;
					digits = 1;
					while ((digitScratch /= 10) != 0) {
						digits++;
					}
					NumberPainter.drawNumber(graphics, digitSheet, xSlot1, ySlot1, 10, 11, digits, score);
				} else {
					score = playerSlot == 1 ? shieldedPrimaryScore : shieldedSecondaryScore;
					digitScratch = score;
					digits = 1;
					while ((digitScratch /= 10) != 0) {
						digits++;
					}
					NumberPainter.drawNumber(graphics, digitSheet, xSlot1, ySlot1, 10, 11, digits, score);
					drawFramedBox(graphics, 90, 196, 140, 30);
					graphics.setColor(13165177);
					graphics.drawString("自身玄武抵挡", 160, 202, 17);
				}

				score = playerSlot == 2 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				NumberPainter.drawNumber(graphics, digitSheet, xSlot2, ySlot2, 10, 11, digits, score);

				if (RoundState.winPattern != 7 && RoundState.winPattern != 17 && RoundState.winPattern != 8) {
					score = playerSlot == 3 ? ScoreState.primaryScore : ScoreState.secondaryScore;
				} else {
					score = playerSlot == 3 ? shieldedPrimaryScore : shieldedSecondaryScore;
				}
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				NumberPainter.drawNumber(graphics, digitSheet, xSlot3, ySlot3, 10, 11, digits, score);
				break;
			// A resultSide outside 1 to 4 draws nothing.
			default:
				return;
			}
			return;
		}

		// When no result is shown, only the seat named by opponentResultSide gets a number, and it
		// comes from the opponent scores.
		graphics.setClip(0, 0, 320, 240);
		// This bonus note depends on resultSide and on modes 1 or 5, not on which seat's number is
		// drawn below.
		if (resultSide == 1 && (GameState.player.mode == 1 || GameState.player.mode == 5)) {
			drawFramedBox(graphics, 90, 165, 140, 30);
			graphics.setColor(13280756);
			graphics.drawString("自身白虎加成", 160, 171, 17);
		}
		switch (opponentResultSide) {
		case 1:
			if (GameState.player.mode != 3 && GameState.player.mode != 5) {
				score = playerSlot == 1 ? ScoreState.opponentPrimaryScore : ScoreState.opponentSecondaryScore;
				digitScratch = score;
				digits = 1;
				while ((digitScratch /= 10) != 0) {
					digits++;
				}
				NumberPainter.drawNumber(graphics, digitSheet, xSlot1, ySlot1, 10, 11, digits, score);
				return;
			}
			score = playerSlot == 1 ? opponentShieldedPrimaryScore : opponentShieldedSecondaryScore;
			digitScratch = score;
			digits = 1;
			while ((digitScratch /= 10) != 0) {
				digits++;
			}
			NumberPainter.drawNumber(graphics, digitSheet, xSlot1, ySlot1, 10, 11, digits, score);
			drawFramedBox(graphics, 90, 196, 140, 30);
			graphics.setColor(13165177);
			graphics.drawString("自身玄武抵挡", 160, 202, 17);
			return;
		case 2:
			score = playerSlot == 2 ? ScoreState.opponentPrimaryScore : ScoreState.opponentSecondaryScore;
			digitScratch = score;
			digits = 1;
			while ((digitScratch /= 10) != 0) {
				digits++;
			}
			NumberPainter.drawNumber(graphics, digitSheet, xSlot2, ySlot2, 10, 11, digits, score);
			return;
		case 3:
			if (RoundState.winPattern != 7 && RoundState.winPattern != 17 && RoundState.winPattern != 8) {
				score = playerSlot == 3 ? ScoreState.opponentPrimaryScore : ScoreState.opponentSecondaryScore;
			} else {
				// The opponent's tortoise note appears only when resultSide is 1.
				if (resultSide == 1) {
					drawFramedBox(graphics, 90, 196, 140, 30);
					graphics.setColor(15102337);
					graphics.drawString("对手玄武抵挡", 160, 202, 17);
				}
				score = playerSlot == 3 ? opponentShieldedPrimaryScore : opponentShieldedSecondaryScore;
			}
			digitScratch = score;
			digits = 1;
			while ((digitScratch /= 10) != 0) {
				digits++;
			}
			NumberPainter.drawNumber(graphics, digitSheet, xSlot3, ySlot3, 10, 11, digits, score);
			return;
		case 4:
			score = playerSlot == 4 ? ScoreState.opponentPrimaryScore : ScoreState.opponentSecondaryScore;
			digitScratch = score;
			digits = 1;
			while ((digitScratch /= 10) != 0) {
				digits++;
			}
			NumberPainter.drawNumber(graphics, digitSheet, xSlot4, ySlot4, 10, 11, digits, score);
			return;
		default:
			return;
		}
	}
}
