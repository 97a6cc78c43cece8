package com.zalvara.luckyhalloween;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game's saved state, one row of one SQLite table: credit, the three jackpot pots, the share
 * of bets set aside, the round to replay after a restart and the pending pumpkin bonus. The
 * activity creates it before it has a context, so the file is opened only on first use.
 */
public class Database extends SQLiteOpenHelper {

	// Start values of pot 0 (acumMin) and pot 2 (acumMax); pot 1 starts between them.
	public final int acum1ini = 10;
	public final int acum3ini = 50;
	private static final int ACUM2INI = 20;

	// Past these values SetAcumulado in the game stops growing each pot.
	public final int acum1max = 100;
	public final int acum2max = 200;
	public final int acum3max = 500;

	public Database(Context context) {
		super(context, "halloween.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE jogo (credito INTEGER, acum0 REAL, acum1 REAL, acum2 REAL, acumefect REAL, "
				+ "replaystatus INTEGER, replayslots TEXT, bonustocall INTEGER, bloqueado INTEGER, admin INTEGER)");
		db.execSQL("INSERT INTO jogo VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { 1000, acum1ini, ACUM2INI, acum3ini, 0.0, 0, "", 0, 50, 0 });
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private Cursor read(String column) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT " + column + " FROM jogo", null);
		cursor.moveToFirst();
		return cursor;
	}

	private int readInt(String column) {
		try (Cursor cursor = read(column)) {
			return cursor.getInt(0);
		}
	}

	private double readDouble(String column) {
		try (Cursor cursor = read(column)) {
			return cursor.getDouble(0);
		}
	}

	private void write(String column, Object value) {
		getWritableDatabase().execSQL("UPDATE jogo SET " + column + " = ?", new Object[] { value });
	}

	public Integer GetCredito() {
		return readInt("credito");
	}

	public void SetCredito(Integer credito) {
		write("credito", credito);
	}

	/** 0 is the small pot, 1 the middle one, 2 the big one. */
	public Double GetAcumulado(int pot) {
		return readDouble("acum" + pot);
	}

	public void SetAcumulado(int pot, Double valor) {
		write("acum" + pot, valor);
	}

	public double GetAcumefect() {
		return readDouble("acumefect");
	}

	public void SetAcumefect(double efect) {
		write("acumefect", efect);
	}

	public int GetReplayStatus() {
		return readInt("replaystatus");
	}

	public void SetReplayStatus(int status) {
		write("replaystatus", status);
	}

	/** 18 '#'-separated fields: the 15 cells reel by reel, then credit, bet and lines. */
	public String GetReplaySlots() {
		try (Cursor cursor = read("replayslots")) {
			return cursor.getString(0);
		}
	}

	public void SetReplaySlots(String slots) {
		write("replayslots", slots);
	}

	public int GetBonusToCall() {
		return readInt("bonustocall");
	}

	public void SetBonusToCall(int bonus) {
		write("bonustocall", bonus);
	}

	public int GetBloqueado() {
		return readInt("bloqueado");
	}

	public int GetAdmin() {
		return readInt("admin");
	}
}
