package com.zalvara.luckyhalloween;
import android.content.SharedPreferences;
import android.os.Handler;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity{

	//SLOTS carretel X linha
	public TiledSprite[][] slots;
	public Sprite[] numSpr,lineCrop,line;





	//MORANGOS
	public Scene scene;
	public Scene caldeiraoScene;
	public Scene aboboraScene;
	public Scene morangoScene;
	public AnimatedSprite[] moraAnim,anbAnim;
	public AnimatedSprite btnLinha;
	public ChangeableText[] moraNum;
	public int moraBns,anbPrizeIndex,caldPrizeIndex,escolha;
	public ChangeableText moraBonus,moraCredito,anbBonus,anbPremio;
	public ChangeableText anbCredito,caldBonus,caldPremio,caldCredito;

	public ChangeableText pagoText;
	public boolean podePagar;

	public ChangeableText creditoText,premioText,lineText,betText,apostaText,dobraPremio,dobraCredito,dobraPossivel;

	public Sprite pagoSpr,premioSpr,jogaAutoSpr;
	public AnimatedSprite dobraSpr;

	public ChangeableText acumMaxText,acumMinText;

	public Music bonusSound;
	public Sound ganhouSound;

	public boolean canDouble,verificando,premiacao,saiAcum,jogaAuto;
	boolean max;

	private LoopEntityModifier rotationModifier;
	boolean SoundON;

	public Integer credito,premio,lineBet,apBet,aposta;
	public Integer rBonus;

	public ChangeableText roletaPremio;

	public Sprite roletaSpr;

	public  Sprite logoSpr;

	public Sound acumuladoSound;

	public Double acumMax,acumMin,acumMed,acupor;

	//BONUS BOX
	//Bonus ser chamado.
	public int bonusToCall[];

	SharedPreferences.Editor ed;


	//DELAY BOTOES.
	Handler mHandler;
	Runnable mRunnable;


	public Random rand;
	public Database dbase;
	public GeneratorNew gen;
	public Integer[] caldPrizes,anbPrizes,moraPrizes,moraPrizeValues;

	public Integer dPremio;

	public void MostraCaldeiraoAll(){

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				int temp;
				int x,y;
				for (int j = 0; j<5;j++) {
					if(escolha != j){
						temp = caldPrizes[j];
						// Cauldron prize values map to numSpr at an offset of 4. Prize 8 uses
						// sprite 8 directly.
						temp += 4;
						if(caldPrizes[j] == 8)
							temp = 8;

						if(j==0)
							x = 97;
						else if(j==1)
							x = 226;
						else if(j==2)
							x = 345;
						else if(j==3)
							x = 471;
						else if(j==4)
							x = 600;
						else
							x = 100;
						y = 217;
						numSpr[temp].setPosition(x,y);
						
						// Attaching a sprite that already has a parent throws
						// IllegalStateException. That sprite is then skipped.
						try{
							caldeiraoScene.attachChild(numSpr[temp]);
						}catch(IllegalStateException e){
							e.printStackTrace();
							continue;
						}
					}

				}
			}});

	}


	public void MostraAboboraAll(){

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				int temp;
				int x,y;
				for (int j = 0; j<5;j++) {
					if(escolha != j){
						// Pumpkin prize values map to numSpr at an offset of 6.
						temp = anbPrizes[j];
						temp += 6;

						if(j==0)
							x = 85;
						else if(j==1)
							x = 211;
						else if(j==2)
							x = 335;
						else if(j==3)
							x = 466;
						else if(j==4)
							x = 598;
						else
							x = 100;
						y = 186;
						numSpr[temp].setPosition(x,y);
						
						// Unchosen pumpkins are stopped on frame 0 before their prizes are shown.
						anbAnim[j].stopAnimation(0);
						try{
							// Detaching first lets a sprite already on the scene be attached again
							// and drawn on top.
							aboboraScene.detachChild(numSpr[temp]);
							aboboraScene.attachChild(numSpr[temp]);
						}catch(IllegalStateException e){
							aboboraScene.detachChild(numSpr[temp]);
							aboboraScene.attachChild(numSpr[temp]);
						}
					}

				}
			}});

	}






	public int NumDado(){

		int num=0;
		// Faces 4 and 5 can only come up when downDificult(0) holds, since otherwise num stays
		// below 80.
		if(gen.downDificult(0)){
			num = rand.nextInt(100);
		}else
			num = rand.nextInt(80);

		int dado=0;
		// Each band of 20 picks one face, so 0-19 gives face 0 and 20-39 gives face 1. Faces 4 and
		// 5 take only 10 values each.
		if(num >= 20 && num < 40)
			dado=1;
		else if(num >=40 && num < 60)
			dado=2;
		else if(num >=60 && num < 80)
			dado=3;
		else if(num >=80 && num < 90)
			dado=4;
		else if(num >=90 && num <=100)
			dado=5;

		// The prize scales by face plus one. Example: premio 30 on face 2 gives dPremio 90.
		dPremio = premio * (dado+1);

		//valor devolvido conforme a face sorteada
		if(dado==0)
			num=35;
		else if(dado==1)
			num=8;
		else if(dado==2)
			num=17;
		else if(dado==3)
			num=53;
		else if(dado==4)
			num=26;
		else if(dado==5)
			num=71;
		else
			num=0;

		return num;
	}

	public float NumRoleta(){

		float angle = 0;
		int num=0;
		// The full 0..99 range is used only when downDificult(0) holds and premio is at most
		// 10000. Otherwise num is 0..59, so the wheel always lands on slots 0 to 6.
		if(gen.downDificult(0) && premio <= 10000){
			num = rand.nextInt(100);
		}else
			num = rand.nextInt(60);

		// Bands of num pick a slot group: under 60 gives 0-6, 60-69 gives 7-12, 70-79 gives 13-17,
		// 80-89 gives 18-21, 90-99 gives 22-23.
		if(num >= 0 && num < 60)
			num=rand.nextInt(7);
		else if(num >=60 && num < 70)
			num=rand.nextInt(6)+7;
		else if(num >=70 && num < 80)
			num=rand.nextInt(5)+13;
		else if(num >=80 && num < 90)
			num=rand.nextInt(4)+18;
		else if(num >=90 && num <=100)
			num=rand.nextInt(2)+22;

		// Example: premio 50 and slot 7 give rBonus 50 * 8 = 400. NumRoleta must run before rBonus
		// is read, so ParaRoleta calls it first.
		rBonus = premio * (num+1);

		//angulo da roleta para a casa sorteada
		switch(num){
		case 0: angle = 0; break;

		case 1: angle = -16; break;
		case 2: angle = -30; break;
		case 3: angle = -44; break;
		case 4: angle = -60; break;
		case 5: angle = -74; break;
		case 6: angle = -91; break;
		case 7: angle = -108; break;
		case 8: angle = -121; break;
		case 9: angle = -136; break;
		case 10: angle = -152; break;

		case 11: angle = -168; break;
		case 12: angle = -181; break;
		case 13: angle = -195; break;
		case 14: angle = -209; break;
		case 15: angle = -222; break;
		case 16: angle = -239; break;
		case 17: angle = -254; break;
		case 18: angle = -269; break;
		case 19: angle = -282; break;
		case 20: angle = -299; break;

		case 21: angle = -315; break;
		case 22: angle = -330; break;
		case 23: angle = -346; break;


		}

		return angle;

	}

	public void ParaRoleta(){

		// Setting the rotation also fixes rBonus, before the spin modifier is removed.
		roletaSpr.setRotation(NumRoleta());

		roletaSpr.unregisterEntityModifier(this.rotationModifier);

		if(SoundON)
		{
			bonusSound.pause();
			ganhouSound.play();
		}

		int temp=rBonus;
		try {
			// This sleeps on the calling thread for about 3 seconds: 500 ms, then 50 steps of 50
			// ms.
			Thread.sleep(500);
			for(int j=0;j<50;j++)
			{
				SetRoletaPremio(temp);
				Thread.sleep(50);
			}
			SetRoletaPremio(rBonus);
			// mRunnable is replaced here so that RemoveAuto's removeCallbacks can cancel the
			// payout. premio takes the wheel prize only after another 500 ms, and rBonus is then
			// cleared.
			mRunnable = new Runnable() {
				@Override
				public void run() {
					premio = rBonus;
					rBonus=0;
					ExitRoleta();
				}
			};
			mHandler.postDelayed(mRunnable,500);

		}catch(Exception erro){
			while(true)
				erro.printStackTrace();
		}
	}

	public void SetRoletaPremio(Integer premio)
	{
		roletaPremio.setText(premio.toString());
		roletaPremio.setPosition(696-roletaPremio.getWidth()/2,425);
	}


	public void RemoveAuto(){
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				try{
					scene.detachChild((jogaAutoSpr));
					// The logo comes back only when none of the four bonuses is pending.
					if(bonusToCall[0] <= 0 && bonusToCall[1] <= 0 && bonusToCall[2] <= 0 && bonusToCall[3] <= 0)
						logoSpr.setVisible(true);
					mHandler.removeCallbacks(mRunnable);
				}catch (Exception e){
					e.printStackTrace();

				}

			}});
	}

	public void RemoveDobraSpr()
	{
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

				// Detaches only when the sprite is a child of the scene.
				if (scene.getChildIndex(dobraSpr) >= 0) {
					scene.detachChild(dobraSpr);
				}
				btnLinha.setCurrentTileIndex(0);
				setBtnVisible(true);
				lineText.setVisible(true);

			}});
	}

	public void RemoveLineCrop(){
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// lineBet is read when the update thread runs this, not when the method is called.
				for(int i=0; i < lineBet; i++ )
					scene.detachChild(lineCrop[i]);
			}});
	}

	public void RemoveLines()
	{

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				for(int i=0; i < lineBet; i++ )
					if(scene.getChildIndex(line[i]) >= 0)
						scene.detachChild(line[i]);

			}});
	}

	public void SaiAcumulado(){

		if(SoundON)
			acumuladoSound.play();

		try{

			// Only the whole part of the pot is paid, times 100. Example: 12.7 gives 1200.
			premio += acumMax.intValue() * 100;
			SetPremio();
			// The pot goes back to its start value and is stored in slot 2. Slot 0 is used for
			// acumMin.
			acumMax =(double) dbase.acum3ini;
			dbase.SetAcumulado(2,acumMax);
			SetAcumMax();
			saiAcum=false;
			canDouble = true;
			verificando = false;
			jogaAuto = false;
			RemoveAuto();
			ed.putBoolean("max", false);
			max = false;
			podePagar = false;
			ed.putInt("travar", 1);
			// Both preference edits are written by this one apply.
			ed.apply();
			// This persists credito only; premio is not written here.
			SetDbValues();
			dbase.SetAcumefect(0.0);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void SaiJackpot(){
		try {
			premio += acumMin.intValue() * 100;
			SetPremio();
			acumMin=(double) dbase.acum1ini;
			dbase.SetAcumulado(0,acumMin);
			SetAcumMin();
			saiAcum=false;
			canDouble = true;
			verificando = false;
			jogaAuto = false;
			RemoveAuto();
			SetDbValues();
			dbase.SetAcumefect(0.0);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	public void SetAcumMax(){
		acumMaxText.setText(formatDouble(acumMax));
		acumMaxText.setPosition(620-acumMaxText.getWidth()/2,440);
	}

	public void SetAcumMin(){
		acumMinText.setText(formatDouble(acumMin));
		acumMinText.setPosition(95-acumMinText.getWidth()/2,440);
	}

	public void SetAcumulado(int linhas)
	{
		Double Porcentagem;

		// Each pot grows by linhas / 1000 / 100 * acupor and only while it is below its max. That
		// means it can pass the max by one step. Example: 20 lines and acupor 5 add 0.001.
		Porcentagem =  linhas / 1000.0;

		if( acumMin < dbase.acum1max )
			acumMin	+=  (Porcentagem/100) * (double) acupor;

		if( acumMed < dbase.acum2max )
			acumMed	+= (Porcentagem/100) * (double) acupor;

		if( acumMax < dbase.acum3max )
			acumMax += (Porcentagem/100) * (double) acupor;

		dbase.SetAcumulado(0, acumMin );
		dbase.SetAcumulado(1, acumMed );
		dbase.SetAcumulado(2, acumMax );
		SetAcumMin();
		SetAcumMax();


		double efect,ap;
		efect = dbase.GetAcumefect();
		ap = (double)aposta;
		// acumefect grows by 4% of the current bet. Example: aposta 50 adds 2.0.
		efect = efect + ((ap*4)/100);

		dbase.SetAcumefect(efect);

	}

	public void SetAnbBonus(Integer credito)
	{
		this.anbBonus.setText(credito.toString());
		// Subtracting half the width centers the text on the given x. The other text setters do
		// the same.
		this.anbBonus.setPosition(254-anbBonus.getWidth()/2,328);
	}

	public void SetAnbCredito(Integer credito)
	{
		this.anbCredito.setText(credito.toString());
		this.anbCredito.setPosition(254-anbCredito.getWidth()/2,380);
	}

	public void SetAnbNum(int index)
	{
		this.escolha = index;
		int temp = anbPrizes[index];

		temp += 6;

		anbPrizeIndex = anbPrizes[index];

		int x=0,y=112;

		if(index==0)
			x = 85;
		else if(index==1)
			x = 211;
		else if(index==2)
			x = 335;
		else if(index==3)
			x = 466;
		else if(index==4)
			x = 598;
		else
			x = 100;

		numSpr[temp].setPosition(x,y);
		
		try{
			aboboraScene.detachChild(numSpr[temp]);
			aboboraScene.attachChild(numSpr[temp]);
		}catch(IllegalStateException e){
			aboboraScene.detachChild(numSpr[temp]);
			aboboraScene.attachChild(numSpr[temp]);
		}

		mRunnable = new Runnable() {
			@Override
			public void run() {
				MostraAboboraAll();
			}
		};
		// Both tasks use the same delay and run in posting order. mRunnable keeps only the second,
		// so RemoveAuto can cancel only that one.
		mHandler.postDelayed(mRunnable, 200);

		mRunnable = new Runnable() {
			@Override
			public void run() {
				MostraAbobora();
			}
		};
		mHandler.postDelayed(mRunnable, 200);
	}

	public void SetAnbPremio(Integer credito)
	{
		this.anbPremio.setText(credito.toString());
		this.anbPremio.setPosition(254-anbPremio.getWidth()/2,432);
	}

	public void SetAposta(){
		// Example: 9 lines at a bet of 5 give aposta 45.
		this.aposta = lineBet * apBet;
		this.apostaText.setText(aposta.toString());
		this.apostaText.setPosition(665-apostaText.getWidth()/2f,10);
	}

	public void SetBet(){

		// Two-digit values are shifted left so the text stays aligned.
		if (apBet.toString().length() >= 2)
			betText.setPosition(519,42);
		else
			betText.setPosition(524,42);
		betText.setText(apBet.toString());

		SetAposta();

	}

	public void SetCalNum(int index){
		this.escolha = index;
		int temp = caldPrizes[index];

		caldPrizeIndex = temp;

		// For prize 8 the chosen cauldron gets no number sprite of its own. Only the reveal steps
		// are scheduled.
		if(caldPrizeIndex == 8){
			mRunnable = new Runnable() {
				@Override
				public void run() {
					MostraCaldeiraoAll();
				}
			};
			mHandler.postDelayed(mRunnable, 200);
			mRunnable = new Runnable() {
				@Override
				public void run() {
					MostraCaldeirao();
				}
			};
			mHandler.postDelayed(mRunnable, 200);
			return;
		}



		int x=0,y;

		if(index==0)
			x = 79;
		else if(index==1)
			x = 206;
		else if(index==2)
			x = 328;
		else if(index==3)
			x = 455;
		else if(index==4)
			x = 580;
		else
			x = 100;

		y = 196;

		numSpr[temp].setPosition(x,y);
		
		try{
			caldeiraoScene.detachChild(numSpr[temp]);
			caldeiraoScene.attachChild(numSpr[temp]);
		}catch(IllegalStateException e){
			caldeiraoScene.detachChild(numSpr[temp]);
			caldeiraoScene.attachChild(numSpr[temp]);
		}

		mRunnable = new Runnable() {
			@Override
			public void run() {
				MostraCaldeiraoAll();
			}
		};
		mHandler.postDelayed(mRunnable, 200);
		mRunnable = new Runnable() {
			@Override
			public void run() {
				MostraCaldeirao();
			}
		};
		mHandler.postDelayed(mRunnable, 200);
	}

	public void SetCaldBonus(Integer credito)
	{
		this.caldBonus.setText(credito.toString());
		this.caldBonus.setPosition(254-caldBonus.getWidth()/2,328);
	}

	public void SetCaldCredito(Integer credito)
	{
		this.caldCredito.setText(credito.toString());
		this.caldCredito.setPosition(254-caldCredito.getWidth()/2,380);
	}

	public void SetCaldPremio(Integer credito)
	{
		this.caldPremio.setText(credito.toString());
		this.caldPremio.setPosition(254-caldPremio.getWidth()/2,432);
	}

	public void SetCredito()
	{
		this.creditoText.setText(credito.toString());
		this.creditoText.setPosition(196-creditoText.getWidth()/2f,10);
	}

	public void SetDbValues()
	{
		dbase.SetCredito( credito );
	}

	public void SetDobraCredito(Integer credito)
	{
		this.dobraCredito.setText(credito.toString());
		this.dobraCredito.setPosition(194-dobraCredito.getWidth()/2,10);
	}

	public void SetDobraPremio(Integer credito)
	{
		this.dobraPremio.setText(credito.toString());
		this.dobraPremio.setPosition(302-dobraPremio.getWidth()/2,375);
	}

	public void SetDobraPossivel(Integer credito)
	{
		this.dobraPossivel.setText(credito.toString());
		this.dobraPossivel.setPosition(510-dobraPossivel.getWidth()/2,400);
	}

	public void SetLine()
	{
		if (lineBet.toString().length() >= 2)
			lineText.setPosition(737,132);
		else
			lineText.setPosition(745,132);


		lineText.setText(lineBet.toString());
		DrawLines(lineBet);
		DrawLineCrop(lineBet);
	}

	public void SetMoraBonus(Integer credito)
	{
		this.moraBonus.setText(credito.toString());
		this.moraBonus.setPosition(735-moraBonus.getWidth()/2,7);
	}

	public void SetMoraCredito(Integer credito)
	{
		this.moraCredito.setText(credito.toString());
		this.moraCredito.setPosition(221-moraCredito.getWidth()/2,8);
	}

	public void SetMorango(int idofmorango){
		// Example: value 5, apBet 2 and bonusToCall[0] 3 give 30. The result is added to moraBns.
		Integer premio = moraPrizeValues[moraPrizes[idofmorango]] * (apBet);
		premio = premio * bonusToCall[0];

		moraNum[idofmorango].setText(premio.toString());

		float x,y;

		x = moraAnim[idofmorango].getX()+80 - (moraNum[idofmorango].getWidth()/2);
		y = moraAnim[idofmorango].getY()+50 - (moraNum[idofmorango].getHeight()/2);

		morangoScene.detachChild(moraNum[idofmorango]);
		morangoScene.attachChild(moraNum[idofmorango]);

		// The position is computed after setText, so the width matches the new number when
		// centering it on the strawberry.
		moraNum[idofmorango].setPosition(x-3,y-3);

		moraBns += premio;
		SetMoraBonus(moraBns);
	}

	public void SetPago(int pago){
		if(pago==0){
			pagoText.setVisible(false);
			pagoSpr.setVisible(false);
		}else{
			pagoText.setText(String.valueOf(pago));
			pagoText.setVisible(true);
			pagoSpr.setVisible(true);
		}

	}

	public void SetPremio()
	{
		this.premioText.setText(premio.toString());
		this.premioText.setPosition(442-premioText.getWidth()/2,10);

		if(premio > 0)
		{
			logoSpr.setVisible(false);
			premioSpr.setVisible(true);
			this.premioText.setVisible(true);
			premiacao = true;
		}else{
			premioSpr.setVisible(false);
			this.premioText.setVisible(false);
			// The logo returns only when there is no prize, no pending bonus and auto play is off.
			if( bonusToCall[0] <= 0 && bonusToCall[1] <= 0 && bonusToCall[2] <= 0 && bonusToCall[3] <= 0 && !jogaAuto )
				logoSpr.setVisible(true);
		}
	}

	//MAQUINA---------------------------------------------------------------------------
	public void SetSlot(int slot,int index01,int index02,int index03)
	{
		// Each row of a reel uses tile column 0, 1 or 2 together with the given row index.
		slots[slot][0].setCurrentTileIndex(0,index01);
		slots[slot][1].setCurrentTileIndex(1,index02);
		slots[slot][2].setCurrentTileIndex(2,index03);
	}
}
