package com.zalvara.luckyhalloween;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import java.nio.channels.IllegalSelectorException;
import java.util.Arrays;
import java.util.Collections;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Main slot screen. Besides the reels, it drives the abobora, caldeirao, morango, roleta and dados
 * bonus scenes and the double-up scene, switching the engine's scene for each.
 */
public class GameActivity extends BaseGameActivity {

	Runnable mRunnable;
	Handler mHandler;
	SharedPreferences.Editor ed;

	public int anbBns;
	public int caldBns;
	public int moraBns;
	
	public Integer[] caldPrizes;
	public Integer[] anbPrizes;
	public Integer[] moraPrizes;
	
	
	// caldeirao
	public Scene caldeiraoScene;
	public Sprite caldBgSpr;

	public AnimatedSprite[] caldAnim;
	public ChangeableText caldBonus;
	public ChangeableText caldCredito;
	public ChangeableText caldPremio;

	// abobora
	public Scene aboboraScene;
	public Sprite anbBgSpr;

	public AnimatedSprite[] anbAnim;
	public ChangeableText anbBonus;
	public ChangeableText anbCredito;
	public ChangeableText anbPremio;

	// morango
	public Scene morangoScene;
	public Sprite moraBgSpr;

	public AnimatedSprite[] moraAnim;
	public ChangeableText moraBonus;
	public ChangeableText moraCredito;
	public Double acumMax;
	public ChangeableText acumMaxText2;
	public Double acumMin;
	public ChangeableText acumMinText2;

	// jogo principal
	public Scene scene;
	public Database dbase;

	public Sprite btnVoltar;
	public Sprite jogaAutoSpr;
	public Sprite logoSpr;
	public ChangeableText pagoText;
	public Sprite pagoSpr;
	public AnimatedSprite btnLinha;
	public ChangeableText lineText;
	public Sprite[] line;
	/**
	 * Indexed as [reel][row].
	 */
	public TiledSprite[][] slots;
	/**
	 * For each line, the row used on each reel. Entries from 20 on hold the three rows of one
	 * column.
	 */
	public int[][] slotLinhas;

	public Integer lineBet;
	public Integer apBet;
	public Integer premio;
	public Integer credito;
	public boolean jogaAuto = false;
	private LoopEntityModifier rotationModifier;

	/**
	 * Pending bonus counts. ShowRoleta consumes index 2 and ShowDados index 3, and any positive
	 * entry blocks double-up.
	 */
	public int[] bonusToCall;

	// variaveis para Slots ganhadores
	public AnimatedSprite[][] animSlotWin;
	public long[] frameDuration;
	public long[] frameBonusDuration;

	// roleta
	public Scene roletaScene;
	public Sprite roletaSpr;
	public Sprite btnParar;
	public Sprite roletaBgSpr;
	public ChangeableText roletaPremio;

	// dado
	public Scene dadosScene;
	public Sprite dadoBgSpr;
	public AnimatedSprite[] dadoAnim;
	public Integer dPremio;
	public ChangeableText dadoPremio;

	// double up
	public Scene dobraScene;
	public Sprite dobraBg;
	public AnimatedSprite dobraEscolhaSpr;
	public AnimatedSprite[] mAnim;
	public ChangeableText dobraCredito;
	public ChangeableText dobraPremio;
	public ChangeableText dobraPossivel;

	public boolean bonusShow = false;
	public boolean canDouble = false;
	public boolean canTouch;

	// audio
	public Music bonusSound;
	public Sound animSound;
	public Sound premioSound;
	public Sound ganhouSound;
	public Sound mostraSpriteSound;
	boolean SoundON;
	public AnimatedSprite dobraSpr;


	public void ShowAbobora() {

		dbase.SetBonusToCall(bonusToCall[1]);
		mEngine.setScene(aboboraScene);
		// Deferred to the engine's update thread, so the scene graph is not changed while a frame
		// is being processed.
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				aboboraScene.detachSelf();
			}
		});

		// Arrays.asList is backed by the array, so this shuffles anbPrizes in place and the prize
		// order changes on every call.
		Collections.shuffle(Arrays.asList(anbPrizes));
		
		aboboraScene.detachChild(anbBgSpr);
		aboboraScene.attachChild(anbBgSpr);

		if(SoundON){
		// seekTo(0) restarts the track instead of resuming it from where SetDado paused it.
		bonusSound.seekTo(0);
		bonusSound.play();
		}
		
		// Score
		aboboraScene.detachChild(anbBonus);
		aboboraScene.detachChild(anbCredito);
		aboboraScene.detachChild(anbPremio);
		aboboraScene.attachChild(anbBonus);
		aboboraScene.attachChild(anbCredito);
		aboboraScene.attachChild(anbPremio);

		// The bonus is the bet times the pending count at index 1. For example, apBet 5 and a
		// count of 3 give 15.
		SetAnbBonus(anbBns = apBet * bonusToCall[1]);
		SetAnbCredito(credito);
		SetAnbPremio(premio);

		// Animated Sprite
		long[] frameDuration = new long[10];
		for (int i = 0; i < 10; i++)
			frameDuration[i] = 150;

		try {
			// Attached from 4 down to 0, so lower indices draw on top. If any attach throws
			// because the sprite already has a parent, the remaining attaches and the hiding are
			// skipped.
			aboboraScene.attachChild(anbAnim[4]);
			aboboraScene.attachChild(anbAnim[3]);
			aboboraScene.attachChild(anbAnim[2]);
			aboboraScene.attachChild(anbAnim[1]);
			aboboraScene.attachChild(anbAnim[0]);
				anbAnim[0].setVisible(false);
				anbAnim[1].setVisible(false);
				anbAnim[2].setVisible(false);
				anbAnim[3].setVisible(false);
				anbAnim[4].setVisible(false);
		} catch (IllegalStateException e) {
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
		}
		
		// Reveals the five sprites 300 ms apart on the calling thread, about 1.5 s in total. An
		// interrupt stops the reveal, leaving the later sprites hidden and not touchable.
		for (int i = 0; i < 5; i++) {
			try {
				anbAnim[i].setVisible(true);
				if(SoundON)mostraSpriteSound.play();
				anbAnim[i].animate(frameDuration, 0, 9, true);
				aboboraScene.registerTouchArea(anbAnim[i]);
				Thread.sleep(300);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
				break;
			}
			
		}

	}

	public void ShowAnimSlotWin(int[][] LOTW, int multLinha, int simMult) {

		// Each symbol owns a block of 17 tiles in the win sheet, and its animation plays tiles 3
		// to 16 of that block. For simMult 2 that is tiles 37 to 50.
		int[] x = { 3 + (17 * simMult), 4 + (17 * simMult), 5 + (17 * simMult),
				6 + (17 * simMult), 7 + (17 * simMult), 8 + (17 * simMult),
				9 + (17 * simMult), 10 + (17 * simMult), 11 + (17 * simMult),
				12 + (17 * simMult), 13 + (17 * simMult), 14 + (17 * simMult),
				15 + (17 * simMult), 16 + (17 * simMult) };

		for (int i = 0; i <= 4; i++) {

			// Entries below 20 in LOTW and slotLinhas are lines with one entry per reel. Only the
			// reels whose symbol equals simMult are animated.
			if (multLinha < 20) {

				if (LOTW[multLinha][i] == simMult) {
					float x1 = slots[i][slotLinhas[multLinha][i]].getX();
					float y1 = slots[i][slotLinhas[multLinha][i]].getY();

					animSlotWin[i][slotLinhas[multLinha][i]].setPosition(x1, y1);

					if (scene.getChildIndex(animSlotWin[i][slotLinhas[multLinha][i]]) < 0){
						scene.attachChild(animSlotWin[i][slotLinhas[multLinha][i]]);
					}

					// Symbols 4 and 9 get the bonus timing and animSound; every other symbol uses
					// the regular timing and premioSound.
					if (simMult == 4 || simMult == 9) {
						
						if(SoundON)
						animSound.play();
						
						animSlotWin[i][slotLinhas[multLinha][i]]
								.animate(frameBonusDuration, x, -1);
					}

					else {
						if(SoundON)
							premioSound.play();
						animSlotWin[i][slotLinhas[multLinha][i]].animate(
								frameDuration, x, -1);
					}

				}

			}

			else {

				// linhas a partir de 20 indicam a coluna (multLinha - 20)
				int col = multLinha - 20;

				// A column entry holds three row indices, and all three cells are animated without
				// checking LOTW or playing a sound.
				for (int t = 0; t < 3; t++) {

					float x1 = slots[col][slotLinhas[multLinha][t]].getX();
					float y1 = slots[col][slotLinhas[multLinha][t]].getY();

					animSlotWin[col][slotLinhas[multLinha][t]].setPosition(x1, y1);

					if (scene.getChildIndex(animSlotWin[col][slotLinhas[multLinha][t]]) < 0)
						scene.attachChild(animSlotWin[col][slotLinhas[multLinha][t]]);

					animSlotWin[col][slotLinhas[multLinha][t]].animate(frameDuration, x, -1);

				}
			}

		}
	}
	
	public void ShowAuto() {
		logoSpr.setVisible(false);
		// attachChild throws IllegalStateException when the entity already has a parent. The catch
		// retries with a detach and attach on the update thread.
		if (scene.getChildIndex(jogaAutoSpr) < 0)
			try{
			scene.attachChild(jogaAutoSpr);
			}
			catch(IllegalStateException e)
			{
				Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
				runOnUpdateThread(new Runnable() { 

					@Override
					public void run() {

					
						scene.detachChild(jogaAutoSpr);
						scene.attachChild(jogaAutoSpr);
						
					}
				});
			}
	}

	public void ShowCaldeirao() {
		
		bonusShow = true;
		
		mEngine.setScene(caldeiraoScene);
		if(SoundON){
		bonusSound.seekTo(0);
		bonusSound.play();
		}
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				caldeiraoScene.detachSelf();
			}
		});

		Collections.shuffle(Arrays.asList(caldPrizes));
		
		if (caldeiraoScene.getChildIndex(caldBgSpr) < 0) {
			try{
				caldeiraoScene.detachChild(caldBgSpr);
				caldeiraoScene.attachChild(caldBgSpr);
				
			}
			catch(IllegalStateException e)
			{
				Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
				runOnUpdateThread(new Runnable() { 

					@Override
					public void run() {

					
						caldeiraoScene.detachChild(caldBgSpr);
						caldeiraoScene.attachChild(caldBgSpr);
						
					}
				});
			}
		}
				
		// Animated Sprite Conta
		// Criando os frames da rotacao do caldeirao.
		long[] frameDuration = new long[9];
		for (int i = 0; i < 9; i++)
			frameDuration[i] = 100;

		//BONUS
		try{
		caldeiraoScene.detachChild(caldBonus);
		caldeiraoScene.attachChild(caldBonus);
		}
		catch(IllegalStateException e)
		{
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
			caldeiraoScene.detachChild(caldBonus);
			caldeiraoScene.attachChild(caldBonus);
		}
		//CREDITO
		try{
			
			caldeiraoScene.detachChild(caldCredito);
			caldeiraoScene.attachChild(caldCredito);
			
			}
			catch(IllegalStateException e)
			{
				Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
				caldeiraoScene.detachChild(caldCredito);
				caldeiraoScene.attachChild(caldCredito);
			}
		//PREMIO
		try{
			caldeiraoScene.detachChild(caldPremio);
			caldeiraoScene.attachChild(caldPremio);
		}
		catch(IllegalStateException e)
		{
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
			caldeiraoScene.detachChild(caldPremio);
			caldeiraoScene.attachChild(caldPremio);
		}

		SetCaldBonus(caldBns = apBet * bonusToCall[1]);
		SetCaldCredito(credito);
		SetCaldPremio(premio);

		
		for (int i = 0; i < 5; i++) {
			
			if (caldeiraoScene.getChildIndex(caldAnim[i]) < 0){
				
				try{
				caldeiraoScene.detachChild(caldAnim[i]);
				caldeiraoScene.attachChild(caldAnim[i]);
				
				}
				catch(IllegalStateException e)
				{
					Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
					caldeiraoScene.detachChild(caldAnim[i]);
					caldeiraoScene.attachChild(caldAnim[i]);
				}
				
			} 	
			
			caldAnim[i].setVisible(false);
			
		caldAnim[i].animate(frameDuration,0,8,true);
		}
		// Same staged reveal as ShowAbobora with 200 ms steps. The animations were already started
		// while the sprites were hidden.
		for (int i = 0; i < 5; i++) {
			try {
				
				caldAnim[i].setVisible(true);
				if(SoundON)mostraSpriteSound.play();
				caldeiraoScene.registerTouchArea(caldAnim[i]);
				Thread.sleep(200);
				
			} catch (InterruptedException ex) {
				ex.printStackTrace();
				break;
			}
		}

	}

	public void ShowDados() {

	if(SoundON){
		bonusSound.seekTo(0);
		bonusSound.play();
		}
		// Consumes one pending dice bonus.
		bonusToCall[3] -= 1;
		bonusShow = true;
		mEngine.setScene(dadosScene);
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				dadosScene.detachSelf();
			}
		});

		// Five dice on one row, 154 px apart.
		dadoAnim[0].setPosition(26, 88);
		dadoAnim[1].setPosition(180, 88);
		dadoAnim[2].setPosition(334, 88);
		dadoAnim[3].setPosition(488, 88);
		dadoAnim[4].setPosition(642, 88);

		if (dadosScene.getChildIndex(dadoBgSpr) < 0)
			dadosScene.attachChild(dadoBgSpr);

		for (int i = 0; i < 5; i++) {
			try{
				dadosScene.attachChild(dadoAnim[i]);
			}
			catch(IllegalStateException e)
			{
				Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
			}
			dadoAnim[i].animate((long) 80, true);
			dadosScene.registerTouchArea(dadoAnim[i]);

		}
		try{
			dadosScene.attachChild(dadoPremio);
		}
		catch(IllegalStateException e)
		{
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
		}
		SetDadoPremio(premio);

	}

	public void SetDado(int x) {

		if(SoundON){
		bonusSound.pause();
		ganhouSound.play();
		}
		// The touched die stops on the tile NumDado returns. Its prize replaces premio rather than
		// adding to it, and the scene closes after 2.5 s.
		dadoAnim[x].stopAnimation(NumDado());
		SetDadoPremio(dPremio);
		premio = dPremio;
		mHandler.postDelayed(mRunnable = new Runnable() {
			@Override
			public void run() {
				ExitDados();

			}
		}, 2500);

	}

	public void SetDadoPremio(Integer Premio) 
	{

		dadoPremio.setText(Premio.toString());
		// Centers the text on x 696; a 60 px wide text starts at 666. A null Premio throws here.
		dadoPremio.setPosition(
				696f - (dadoPremio.getWidth() / 2),
				425f);

	}

	public void ShowRoleta(){
		
		if(SoundON){
		bonusSound.seekTo(0);
		bonusSound.play();
		}
		bonusToCall[2]--;
		mEngine.setScene(roletaScene);

		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				roletaScene.detachSelf();
			}
		});

		roletaSpr.registerEntityModifier(rotationModifier);

		if (roletaScene.getChildIndex(roletaBgSpr) < 0)
			roletaScene.attachChild(roletaBgSpr);

		if (roletaScene.getChildIndex(btnParar) < 0)
			roletaScene.attachChild(btnParar);


		if (roletaScene.getChildIndex(roletaSpr) < 0)
			roletaScene.attachChild(roletaSpr);


		if (roletaScene.getChildIndex(roletaPremio) < 0)
			roletaScene.attachChild(roletaPremio);

		SetRoletaPremio(premio);
		roletaScene.registerTouchArea(btnParar);
		roletaScene.registerTouchArea(roletaSpr);

	}

	public void ShowDobra(){
		
		mEngine.setScene(dobraScene);
		
		try{
			dobraScene.detachSelf();
			dobraScene.attachChild(dobraBg);
			dobraScene.attachChild(dobraEscolhaSpr);
			dobraScene.attachChild(btnVoltar);
			dobraScene.attachChild(mAnim[0]);
			dobraScene.attachChild(mAnim[1]);
			dobraScene.attachChild(dobraCredito);
			dobraScene.attachChild(dobraPremio);
			dobraScene.attachChild(dobraPossivel);
		}
		catch (IllegalSelectorException e){
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
		}
		
		if(SoundON){
			bonusSound.seekTo(0);
			bonusSound.play();
			}
	

		SetDobraCredito(credito);
		SetDobraPremio(premio);
		// Shows the doubled amount; for example, premio 40 shows 80.
		SetDobraPossivel(premio * 2);

		// Both choice sprites start each round on tile 0.
		mAnim[0].setCurrentTileIndex(0);
		mAnim[1].setCurrentTileIndex(0);

		long[] frames = { 150, 150, 150, 150, 150, 150, 150, 150, 150, 150,
				150, 150, 150, 150 };
		dobraEscolhaSpr.animate(frames, 0, 13, true);

		dobraScene.registerTouchArea(btnVoltar);
		dobraScene.registerTouchArea(mAnim[0]);
		dobraScene.registerTouchArea(mAnim[1]);

	}
	public void ShowDobraSpr() {
		
		canDouble = true;
		
		 // A pending bonus of any kind takes priority. Double-up and auto play are switched off,
		 // and the bonus opens after 1.7 s unless a bonus scene is already showing.
		 if (bonusToCall[0] > 0 || bonusToCall[1] > 0 || bonusToCall[2] > 0 || bonusToCall[3] > 0 ) {

			canDouble = false;
			jogaAuto = false;
			mHandler.postDelayed(mRunnable = new Runnable() {
				@Override
				public void run() {
					
						if (!bonusShow) {
							CallBonus();
						}
					}

			}, 1700);

		} else {
			showDobraSprBonus();
		}
		
		if(SoundON)
		premioSound.play();
	}

	public void showDobraSprBonus(){
		
		// Shown only while not yet attached, only for a nonzero prize and never during auto play.
		// It replaces the line text and the buttons.
		if (scene.getChildIndex(dobraSpr) < 0 && premio > 0 && !jogaAuto) {
			canDouble = true;
			scene.detachChild(dobraSpr);
			scene.attachChild(dobraSpr);
			dobraSpr.animate(150);
			lineText.setVisible(false);
			setBtnVisible(false);
			btnLinha.setCurrentTileIndex(1);
			}
	}
	public void ShowLine(int l) {

		// Only a line not yet on screen offers double-up, and touch is turned off when it does.
		if (scene.getChildIndex(line[l]) < 0) {
			try{
				scene.detachChild(line[l]);
				scene.attachChild(line[l]);
			}
			catch(IllegalSelectorException e)
            {
                    Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
                    scene.detachChild(line[l]);
                    scene.attachChild(line[l]);
            }
			canTouch = false;
			ShowDobraSpr();
		}

	}

	public void ShowMenu() {

		// The pending prize is moved into credit before saving, so leaving keeps it. premio is
		// then zeroed so it is not added twice.
		credito += premio;
		dbase.SetCredito(credito);
		premio = 0;
		dbase.SetReplayStatus(0);
		ed.putInt("lineBet", lineBet);
		ed.putInt("apBet", apBet);
		ed.apply();
		Intent intent = new Intent(this, PainelScreen.class);
		intent.putExtra("notload", true);
		// finish() removes this activity, so back does not return to the game.
		startActivity(intent);
		finish();

	}
	public void ShowMorango() {
			
		bonusShow = true;
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				morangoScene.detachSelf();
			}
		});

		mEngine.setScene(morangoScene);
		if(SoundON){
		bonusSound.seekTo(0);
		bonusSound.play();
		}
		
		try{
			
		
		morangoScene.attachChild(moraBgSpr);
		
		}
		catch(IllegalStateException e)
		{
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
			runOnUpdateThread(new Runnable() { 

				@Override
				public void run() {

				
					morangoScene.detachChild(moraBgSpr);
					morangoScene.attachChild(moraBgSpr);
					
				}
			});
		}
		
		
		morangoScene.attachChild(acumMinText2);
		morangoScene.attachChild(acumMaxText2);
		acumMaxText2.setText(formatDouble(acumMax));
		// Centers the two values horizontally on x 690 and x 95.
		acumMaxText2.setPosition(690f - (acumMaxText2.getWidth() / 2), 437f);
		acumMinText2.setText(formatDouble(acumMin));
		acumMinText2.setPosition(95f - (acumMinText2.getWidth() / 2), 437f);

		for (int i = 0; i < 12; i++) {
			morangoScene.detachChild(moraAnim[i]);
			morangoScene.attachChild(moraAnim[i]);
			morangoScene.registerTouchArea(moraAnim[i]);
			moraAnim[i].setCurrentTileIndex(0);
		}

		morangoScene.detachChild(moraCredito);
		morangoScene.attachChild(moraCredito);

		morangoScene.detachChild(moraBonus);
		morangoScene.attachChild(moraBonus);

		SetMoraCredito(credito);
		SetMoraBonus(moraBns);
		
		// The twelve values are restored before shuffling, so every round starts from the same
		// set: 0,0,1,1,2,2,3,3,4,4,5,6. moraPrizes needs at least 12 slots to match moraAnim.
		moraPrizes[0] = 0;
		moraPrizes[1] = 0;
		moraPrizes[2] = 1;
		moraPrizes[3] = 1;
		moraPrizes[4] = 2;
		moraPrizes[5] = 2;
		moraPrizes[6] = 3;
		moraPrizes[7] = 3;
		moraPrizes[8] = 4;
		moraPrizes[9] = 4;
		moraPrizes[10] = 5;
		moraPrizes[11] = 6;
		
		Collections.shuffle(Arrays.asList(moraPrizes));

	}
	
	public void ShowPago() {
		try{
			scene.attachChild(pagoSpr);
			pagoSpr.setVisible(false); 
		}
		catch(IllegalStateException e)
		{
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
			runOnUpdateThread(new Runnable() { 

				@Override
				public void run() {

				
					scene.detachChild(pagoSpr);
					scene.attachChild(pagoSpr);
					
				}
			});
		}
	
		try{
			scene.attachChild(pagoText);
			pagoText.setVisible(false);	
		}
		catch(IllegalStateException e)
		{
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
			runOnUpdateThread(new Runnable() { 

				@Override
				public void run() {

				
					scene.detachChild(pagoText);
					scene.attachChild(pagoText);
					
				}
			});
		}
	}

	
}
