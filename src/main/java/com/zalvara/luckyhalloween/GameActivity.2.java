package com.zalvara.luckyhalloween;

import android.os.Handler;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
	 
	boolean SoundON;
	
	public  Integer lineBet;
	public  Integer aposta;
	
	public Sound playSound,cartaSound,paraSound,opaSound,ganhouSound;
	
	public Music bonusSound;
	
	// variaveis de controle interno
	public boolean canTouch,verificando,bonusShow,canDouble,bonusFim,canSkip,jogaAuto,saiAcum;
	
	// variaveis de bonus
	public int[] bonusToCall;
		
	public boolean[] moraAnimTouched;
	public boolean moraCanTouch,dobraCanTouch;
	
	
	public Random rand;
	
	public Scene scene,dobraScene;
	
	public Database dbase;
        	
	public TiledTextureRegion morangoRegion;
	
	// slots sprites
	public  TiledSprite[][] slots;	
	public AnimatedSprite[] animSlot, moraAnim,miAnim;	
	
	
	public Sprite background,faixa,perdeuSpr,dobrouSpr,setaSpr;
	public AnimatedSprite dobraEscolhaSpr;
	public Sprite btnAposta,btnTabela,btnAuto;	
	
	Handler mHandler;
	Runnable mRunnable;
	
	public Integer premio;
	
	/**
	 * Starts a spin: reattaches the six reel animations, clears the previous result and runs each
	 * reel with its own frame timing.
	 */
	public void AnimSlot() {
		
		// A reel sprite still attached from an earlier spin is left alone; one that fails to
		// attach with IllegalStateException is detached and attached once more.
		for(int i = 0; i < 6; i++){
			if(scene.getChildIndex(animSlot[i]) < 0)
			{
				try
				{
				scene.attachChild(animSlot[i]);
				}
				catch (IllegalStateException e)
				{
					scene.detachChild(animSlot[i]);
					scene.attachChild(animSlot[i]);
				}
			}
		}
		SetDbValues();
		SetPago(0);
		RemoveLines();		
		RemoveDobraSpr();		
		removeAnimSlotWin();
		bonusShow = false;	
		canDouble = false;
		
		// ao parar cada rolo, os simbolos descem 30px e voltam apos um pequeno atraso
		animSlot[0].animate(new long[] { 100,0,100,0,0,0,0,0,0,0 },2, new AnimatedSprite.IAnimationListener() {						
						@Override
						public void onAnimationEnd(AnimatedSprite arg0) {
						 // Sprite positions are changed on the engine update thread, not in the
						 // animation callback.
						 runOnUpdateThread(new Runnable() {								
								@Override
								public void run() {
									removeAnimSlot(0);
									// Skipping becomes possible once the first reel has stopped.
									canSkip = true;									
									// Each stopped reel drops 30 px, e.g. y 75 to 105, and the
									// delayed runnable lifts it back.
									slots[0][0].setPosition(slots[0][0].getX(), slots[0][0].getY() + 30);
									slots[0][1].setPosition(slots[0][1].getX(), slots[0][1].getY() + 30);
									slots[0][2].setPosition(slots[0][2].getX(), slots[0][2].getY() + 30);
									// mRunnable keeps only the most recently scheduled task;
									// earlier tasks stay posted on mHandler.
									mRunnable = new Runnable() {
							            public void run() {
							            	slots[0][0].setPosition(slots[0][0].getX(), slots[0][0].getY() - 30);									
											slots[0][1].setPosition(slots[0][1].getX(), slots[0][1].getY() - 30);
											slots[0][2].setPosition(slots[0][2].getX(), slots[0][2].getY() - 30);
							            	if(SoundON == true) {paraSound.play();}
							            }
							        };
									mHandler.postDelayed(mRunnable, 70);
								}
						 });
						}
			});
		
		animSlot[1].animate(new long[] { 0,100,0,100,0,100,0,0,0,0 },2, new AnimatedSprite.IAnimationListener() {
						
						@Override
						public void onAnimationEnd(AnimatedSprite arg0) {
							 runOnUpdateThread(new Runnable() {									
									@Override
									public void run() {
										removeAnimSlot(1);
										slots[1][0].setPosition(slots[1][0].getX(), slots[1][0].getY() + 30);										
										slots[1][1].setPosition(slots[1][1].getX(), slots[1][1].getY() + 30);
										slots[1][2].setPosition(slots[1][2].getX(), slots[1][2].getY() + 30);
										
										mRunnable = new Runnable() {
								            public void run() {
								            	slots[1][0].setPosition(slots[1][0].getX(), slots[1][0].getY() - 30);									
												slots[1][1].setPosition(slots[1][1].getX(), slots[1][1].getY() - 30);
												slots[1][2].setPosition(slots[1][2].getX(), slots[1][2].getY() - 30);
								            	if(SoundON == true) {paraSound.play();}
								            }
								        };
										mHandler.postDelayed(mRunnable, 100);
									}
							 });
							}
				});
		
		animSlot[2].animate(new long[] { 0,0,100,0,100,0,100,0,100,0 },2, new AnimatedSprite.IAnimationListener() {						
						@Override
						public void onAnimationEnd(AnimatedSprite arg0) {
						  runOnUpdateThread(new Runnable() {									
								@Override
								public void run() {
									removeAnimSlot(2);
									slots[2][0].setPosition(slots[2][0].getX(), slots[2][0].getY() + 30);									
									slots[2][1].setPosition(slots[2][1].getX(), slots[2][1].getY() + 30);
									slots[2][2].setPosition(slots[2][2].getX(), slots[2][2].getY() + 30);
									
									mRunnable = new Runnable() {
							            public void run() {
							            	slots[2][0].setPosition(slots[2][0].getX(), slots[2][0].getY() - 30);									
											slots[2][1].setPosition(slots[2][1].getX(), slots[2][1].getY() - 30);
											slots[2][2].setPosition(slots[2][2].getX(), slots[2][2].getY() - 30);
							            	if(SoundON == true) {paraSound.play();}
							            }
							        };
									mHandler.postDelayed(mRunnable, 100);
								}
						 });
						}
			});
		
		animSlot[3].animate(new long[] { 0,100,0,100,0,100,0,100,0,100 } ,2, new AnimatedSprite.IAnimationListener() {						
						@Override
						public void onAnimationEnd(AnimatedSprite arg0) {
							 runOnUpdateThread(new Runnable() {									
									@Override
									public void run() {
										removeAnimSlot(3);
										slots[3][0].setPosition(slots[3][0].getX(), slots[3][0].getY() + 30);									
										slots[3][1].setPosition(slots[3][1].getX(), slots[3][1].getY() + 30);
										slots[3][2].setPosition(slots[3][2].getX(), slots[3][2].getY() + 30);
										
										mRunnable = new Runnable() {
								            public void run() {
								            	slots[3][0].setPosition(slots[3][0].getX(), slots[3][0].getY() - 30);									
												slots[3][1].setPosition(slots[3][1].getX(), slots[3][1].getY() - 30);
												slots[3][2].setPosition(slots[3][2].getX(), slots[3][2].getY() - 30);
								            	if(SoundON == true) {paraSound.play();}
								            }
								        };
										mHandler.postDelayed(mRunnable, 100);
									}
							 });
							}
					});
		
		animSlot[4].animate(new long[] { 100,0,100,0,100,0,100,0,100,100 } ,2, new AnimatedSprite.IAnimationListener() {						
					@Override
					public void onAnimationEnd(AnimatedSprite arg0) {
					 runOnUpdateThread(new Runnable() {								
								@Override
								public void run() {
									removeAnimSlot(4);
									slots[4][0].setPosition(slots[4][0].getX(), slots[4][0].getY() + 30);									
									slots[4][1].setPosition(slots[4][1].getX(), slots[4][1].getY() + 30);
									slots[4][2].setPosition(slots[4][2].getX(), slots[4][2].getY() + 30);
									
									mRunnable = new Runnable() {
							            public void run() {
							            	slots[4][0].setPosition(slots[4][0].getX(), slots[4][0].getY() - 30);									
											slots[4][1].setPosition(slots[4][1].getX(), slots[4][1].getY() - 30);
											slots[4][2].setPosition(slots[4][2].getX(), slots[4][2].getY() - 30);
							            	if(SoundON == true) {paraSound.play();}
							            }
							        };
									mHandler.postDelayed(mRunnable, 100);
								}
						 });
						}
			});
				
		// Reel 5 is the last to stop, so its listener restores input, stops the spin sound and
		// scores the result.
		animSlot[5].animate(new long[] {100,100,100,100,0,0,90,90,90,90},2, new AnimatedSprite.IAnimationListener() {
						
						@Override
						public void onAnimationEnd(AnimatedSprite arg0) {
							 runOnUpdateThread(new Runnable() {									
									@Override
									public void run() {
										
										
										// During auto play touch stays off; a pending exit to the
										// jackpot also keeps touch and doubling off.
										if(!jogaAuto) {canTouch = true;}
										
										if(saiAcum) {canTouch = false; canDouble = false;}
										
										removeAnimSlot(5);
										if(SoundON == true) {playSound.stop();}
										
										// Reset all symbols to the fixed grid: columns at x 50,
										// 177, 301, 425, 551 and rows at y 75, 177, 279, 102 px
										// apart.
										slots[0][0].setPosition(50,75);
										slots[0][1].setPosition(50,177);
										slots[0][2].setPosition(50,279);
										
										slots[1][0].setPosition(177,75);
										slots[1][1].setPosition(177,177);
										slots[1][2].setPosition(177,279);
										
										slots[2][0].setPosition(301,75);
										slots[2][1].setPosition(301,177);
										slots[2][2].setPosition(301,279);
										
										slots[3][0].setPosition(425,75);
										slots[3][1].setPosition(425,177);
										slots[3][2].setPosition(425,279);
										
										slots[4][0].setPosition(551,75);
										slots[4][1].setPosition(551,177);
										slots[4][2].setPosition(551,279);

										// Scoring errors are only printed so that verificando is
										// still cleared below.
										try
										{
										Verifica();
										// The part of the bet not paid back feeds the jackpot,
										// e.g. bet 10 with prize 4 adds 6.
										if(aposta > premio){SetAcumulado(aposta - premio);}
										}
										catch (Exception e)
										{
											e.printStackTrace();
										}
										
										mRunnable = new Runnable() {
								            public void run() {
								            	verificando = false;
								            }
								        };
										// verificando stays true for 200 ms after the last reel
										// stops.
										mHandler.postDelayed(mRunnable, 200);
									}
							 });
																								
							}
			});
	}
	
	/**
	 * Only the first bonus with a positive count in the order 0, 1, 2, 3 is shown per call; with
	 * none left, bonusFim is set.
	 */
	public void CallBonus()
	{	
		bonusShow = true;
		// Bonuses end auto play and remove its control.
		jogaAuto = false;
		RemoveAuto();
		
		// inibe cliques ate o bonus ser finalizado
		canTouch = false;
		
		// verifica qual o bonus a ser usado e chama o metodo correspondente
		if(bonusToCall[0] > 0)
		{		
		ShowMorango();
		}
		else
		{
			if(bonusToCall[1] > 0)
			{
				ShowCaldeirao();
			}
			else
			{
				if(bonusToCall[2] > 0)
				{
					ShowRoleta();
				}
				else
				{
					if(bonusToCall[3] > 0)
					{
						ShowDados();
					}
					else
					{
						bonusFim = true;
					}
				}
			}
		}
	}

	
	public void ClickDobra(int botao)
	{
		// Replay status is cleared before the outcome is drawn.
		dbase.SetReplayStatus(0);
		
		// Detaching and reattaching moves both cards to the end of the child list so they draw
		// above anything attached earlier.
		try{
		    // desenha as cartas virada na cena da dobra
			dobraScene.detachChild(miAnim[0]);
			dobraScene.attachChild(miAnim[0]);
			dobraScene.detachChild(miAnim[1]);
			dobraScene.attachChild(miAnim[1]);
			
			}
			catch (IllegalStateException e){e.printStackTrace();}
		
		dobraScene.detachChild(dobraEscolhaSpr); // retira o sprite do fundo
		dobraCanTouch = false;
				
		// Only 0 (left) and 1 (right) place the arrow and schedule card reveals; any other value
		// still changes premio and schedules the result and exit.
		if(botao == 0)
		{
			setaSpr.setFlippedHorizontal(true);
			setaSpr.setPosition(222,199);
			dobraScene.attachChild(setaSpr);
		}
		
		if(botao == 1)
		{			
			setaSpr.setFlippedHorizontal(false);
			setaSpr.setPosition(491,199);
			dobraScene.attachChild(setaSpr);
		}
		
					
		// realiza a chamada aleatoria
		final int res = rand.nextInt(9)+2;
		
		// chance de ganhar a dobra
		int ganha = rand.nextInt(10) > 5 ? 1 : 0;
		
		if(ganha == 0)
		{
			// A lost double clears the whole prize, not just the doubled half.
			premio = 0;
			
			if(botao == 0)					
			{			
				// cartas escolhida (esquerda)
				mRunnable = new Runnable() {		        	
		            public void run() {
		            	if(SoundON == true) {cartaSound.play();}		            	
		            	miAnim[0].setCurrentTileIndex(res);
		            }
		        };
		        // Reveal timeline: chosen card at 250 ms, other card at 750 ms, result sprite at
		        // 1250 ms, ExitDobra at 5000 ms.
		        mHandler.postDelayed(mRunnable, 250);
		        				
				// carta propria
				mRunnable = new Runnable() {		        	
		            public void run() {	
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[1].setCurrentTileIndex(1);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 750);
			}
				
			if(botao == 1)
			{				
				// cartas escolhida (direita)
				mRunnable = new Runnable() {		        	
		            public void run() {
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[1].setCurrentTileIndex(res);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 250);
		        				
				// carta propria
				mRunnable = new Runnable() {		        	
		            public void run() {	
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[0].setCurrentTileIndex(1);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 750);		        
			}
		
			mRunnable = new Runnable() {		        	
	            public void run() {
	            	if(SoundON == true) {bonusSound.pause(); opaSound.play();}
	            	dobraScene.attachChild(perdeuSpr);
	            }
	        };
	        mHandler.postDelayed(mRunnable, 1250);
	        
	        mRunnable = new Runnable() {		        	
	            public void run() {
	            	 ExitDobra();
	            }
	        };
	        mHandler.postDelayed(mRunnable, 5000);
		}
		
		else
		{
			if(botao == 0)					
			{			
				// cartas escolhida (esquerda)
				mRunnable = new Runnable() {		        	
		            public void run() {
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[0].setCurrentTileIndex(1);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 250);
		        				
				// carta propria
				mRunnable = new Runnable() {		        	
		            public void run() {	
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[1].setCurrentTileIndex(res);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 750);
			}
				
			if(botao == 1)
			{				
				// cartas escolhida (direita)
				mRunnable = new Runnable() {		        	
		            public void run() {
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[1].setCurrentTileIndex(1);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 250);
		        				
				// carta propria
				mRunnable = new Runnable() {		        	
		            public void run() {	
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[0].setCurrentTileIndex(res);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 750);		        
			}
			
			dobraCanTouch = false;
			
			// A won double replaces the prize with twice its value, e.g. 15 becomes 30.
			premio = premio * 2;
			
			mRunnable = new Runnable() {		        	
	            public void run() {
	            	bonusSound.pause();
	            	if(SoundON == true) {ganhouSound.play();}
	            	dobraScene.attachChild(dobrouSpr);	            		            	
	            }
	        };
	        mHandler.postDelayed(mRunnable, 1250);
	        
	        mRunnable = new Runnable() {		        	
	            public void run() {
	            	 ExitDobra();
	            }
	        };
	        mHandler.postDelayed(mRunnable, 5000);
		}
	}

	public void setBtnVisible(boolean opcao)
	{
		// set visible dos btn
		
		btnAposta.setVisible(opcao);
		btnTabela.setVisible(opcao);
		btnAuto.setVisible(opcao);
	}
		
	
	/**
	 * Each sprite gets its own copy of the region so its tile state does not affect the other
	 * sprites.
	 */
	public void CreateMora(final int index, float x, float y)
	{
		moraAnim[index] = new AnimatedSprite(x , y , morangoRegion.deepCopy())
		{  	                
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// A sprite reacts only on ACTION_DOWN while moraCanTouch is set, and only once per
				// index.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(moraCanTouch)
					{
						if(!moraAnimTouched[index])
						{
							moraAnimTouched[index] = true;
							EscolheMorango(index);							
						}															
					}
				}
				// Returning false leaves the touch unconsumed.
				return false;
			}                
        };
	}
	
	/**
	 * Attach order sets draw order: background first, then slots, the strip over them, lines,
	 * buttons, text and the paid value.
	 */
	public void DrawAll()
	{         	
		System.out.println("Draw");
		
		DrawBackground();
		DrawSlots();
		scene.attachChild(faixa); // faixa
		DrawLines(lineBet);
		DrawButtons();
		DrawFont();
		ShowPago();
	}
	
	public void DrawBackground()
	{
		scene.attachChild(background);
	}
	
}
