package com.zalvara.luckyhalloween;

import java.util.Random;

/**
 * Decides each spin's grid, 5 reels of 3 rows, each a symbol 0 to 9 in the order Verifica scores:
 * N, L, M, R, S, T, W, V, Z, PRM.
 */
public class GeneratorNew {

	public int[][] slotVal = new int[5][3];
	private GameActivity game;
	private Random rand;

	public void Init(GameActivity game) {
		this.game = game;
		this.rand = new Random();
	}

	/**
	 * i == 1 replays the grid saved in ss. Otherwise a new grid is drawn; while podePagar is false
	 * a grid with five equal symbols on an active line is drawn again, at most bloqueado times.
	 * A new grid is saved for a replay after a restart.
	 */
	public void Generate(Integer apBet, Integer lineBet, Integer credito, int bloqueado, String[] ss, int i, boolean podePagar) {
		if (i == 1) {
			for (int reel = 0; reel < 5; reel++)
				for (int row = 0; row < 3; row++)
					slotVal[reel][row] = Integer.parseInt(ss[reel * 3 + row]);
			return;
		}
		int redraws = 0;
		do {
			for (int reel = 0; reel < 5; reel++)
				for (int row = 0; row < 3; row++)
					slotVal[reel][row] = rand.nextInt(10);
		} while (!podePagar && redraws++ < bloqueado && TopWin(lineBet));

		StringBuilder replay = new StringBuilder();
		for (int[] reel : slotVal)
			for (int symbol : reel)
				replay.append(symbol).append('#');
		replay.append(credito).append('#').append(apBet).append('#').append(lineBet);
		game.dbase.SetReplaySlots(replay.toString());
		game.dbase.SetReplayStatus(1);
	}

	/** True when one of the active lines, at most 20, shows the same symbol on all five reels. */
	private boolean TopWin(int lineBet) {
		for (int line = 0; line < Math.min(lineBet, 20); line++) {
			int symbol = slotVal[0][game.slotLinhas[line][0]];
			int reel = 1;
			while (reel < 5 && slotVal[reel][game.slotLinhas[line][reel]] == symbol)
				reel++;
			if (reel == 5)
				return true;
		}
		return false;
	}

	/** True when the share of bets set aside is above nivel. */
	public boolean downDificult(int nivel) {
		return game.dbase.GetAcumefect() > nivel;
	}
}
