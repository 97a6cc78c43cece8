package com.zalvara.luckyhalloween;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
    private AnimatedSprite btSom;
    private TiledTextureRegion btSomRegion;
    private BitmapTextureAtlas btSomAtlas;

    public boolean premiacao;
    public boolean canTouch;
    public boolean canDouble;
    public boolean canSkip;
    public boolean jogaAuto;
    public boolean verificando; // Realizando a verificação de números aleatórios - não deixar clicar em jogar
    public Integer lineBet;
    public Integer apBet;
    public Integer aposta;
    public Integer credito;
    public Integer premio;

    //Textures & Atlases
    public BitmapTextureAtlas btnAtlas;
    public BitmapTextureAtlas btnAtlas2;
    public BitmapTextureAtlas pagoAtlas;
    public BitmapTextureAtlas backgroundAtlas;
    public BitmapTextureAtlas faixaAtlas;
    public BitmapTextureAtlas dobraAtlas;
    public BitmapTextureAtlas logoAtlas;
    public BitmapTextureAtlas premioAtlas;
    public BitmapTextureAtlas pFontAtlas;
    public BitmapTextureAtlas jogaAutoAtlas;

    //Regions
    public TextureRegion backgroundRegion;
    public TextureRegion btnJogaRegion;
    public TextureRegion btnMenuRegion;
    public TextureRegion btnAutoRegion;
    public TextureRegion btnApostaRegion;
    public TextureRegion btnTabelaRegion;
    public TextureRegion premioRegion;
    public TextureRegion logoRegion;
    public TextureRegion pagoRegion;
    public TextureRegion faixaRegion;
    public TiledTextureRegion dobraRegion;
    public TextureRegion jogaAutoRegion;

    //Sprites / Buttons
    public Sprite btnJoga;
    public Sprite btnMenu;
    public Sprite btnInfo;
    public Sprite btnAuto;
    public Sprite btnAposta;
    public AnimatedSprite btnLinha;
    public BitmapTextureAtlas btnLinhaAtlas;
    public TiledTextureRegion btnLinhaRegion;
    public Sprite btnTabela;
    public Sprite premioSpr;
    public Sprite logoSpr;
    public Sprite pagoSpr;
    public Sprite background;
    public Sprite jogaAutoSpr;
    public Sprite faixa;
    public ChangeableText pagoText;
    public Font pFont;

    //dobra
    public AnimatedSprite dobraSpr;

    //animations
    public AnimatedSprite[] animSlot;
    public boolean bonusFim; //Bônus de jogadas
    public int[] bonusToCall;
    public Sound[] linhaSound; //0a4 = 1a25
    public Sound paraSound;
    public Sound playSound;
    boolean SoundON;

    SharedPreferences.Editor ed;
    private InterstitialAd mInterstitialAd;
    public Database dbase;

    /**
     * Atlases are filled and loaded before any sprite that uses their regions is created.
     */
    public void InitAubra() {
        jogaAutoAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.DEFAULT);
        pagoAtlas = new BitmapTextureAtlas(128, 32, TextureOptions.DEFAULT);
        premioAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.DEFAULT);
        logoAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.DEFAULT);
        dobraAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.DEFAULT);
        jogaAutoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(jogaAutoAtlas, this, "01_auto.png", 0, 0);
        pagoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pagoAtlas, this, "pago.png", 0, 0);
        premioRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(premioAtlas, this, "premio_tile.png", 0, 0);
        logoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(logoAtlas, this, "halloween_logo.png", 0, 0);
        // This is two frames stacked (1 column, 2 rows) for the doubling sprite.
        dobraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(dobraAtlas, this, "01_dobra.png", 0, 0, 1, 2);
        mEngine.getTextureManager().loadTexture(premioAtlas);
        mEngine.getTextureManager().loadTexture(logoAtlas);
        mEngine.getTextureManager().loadTexture(jogaAutoAtlas);
        mEngine.getTextureManager().loadTexture(pagoAtlas);
        mEngine.getTextureManager().loadTexture(dobraAtlas);
        jogaAutoSpr = new Sprite(258, 26, jogaAutoRegion);
        pagoSpr = new Sprite(50, 50, pagoRegion);
        premioSpr = new Sprite(259, 0, premioRegion);
        logoSpr = new Sprite(260, 0, logoRegion);
        // Font atlas uses bilinear premultiplied-alpha filtering. The atlas and the font are both
        // loaded before pagoText is built with the font.
        pFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        pFont = new Font(pFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, -1);
        mEngine.getTextureManager().loadTexture(pFontAtlas);
        mEngine.getFontManager().loadFont(pFont);
        // The last argument caps the text at 8 characters, so longer paid amounts will not fit.
        pagoText = new ChangeableText(126, 46, pFont, "0", 8);
        pagoText.setColor(0, (float) 0.8, 1);
        dobraSpr = new AnimatedSprite(330, 41, dobraRegion);
    }

    public void InitBackground() {
        backgroundAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
        backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundAtlas, this, "01_telabot.png", 0, 0);
        mEngine.getTextureManager().loadTexture(backgroundAtlas);
        background = new Sprite(0, 0, backgroundRegion);
    }

    public void InitFaixa() {
        faixaAtlas = new BitmapTextureAtlas(1024, 64, TextureOptions.DEFAULT);
        faixaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(faixaAtlas, this, "faixa.png", 0, 0);
        mEngine.getTextureManager().loadTexture(faixaAtlas);
        faixa = new Sprite(49, 381, faixaRegion);
    }

    /**
     * The stake comes out of credito before the result is generated and the reels start. canTouch
     * stays false until other code re-enables it.
     */
    private void NovaJogada() {
        Log.i("Jogando", "Realizando uma nova jogada");
        canTouch = false;
        bonusFim = false;
        credito -= aposta;
        RemoveDobraSpr();
        SetCredito();
        GenerateNumber(0, null);
        AnimSlot();

        if (SoundON) {
            playSound.play();
        }
        SetCredito();
    }

    /**
     * Only reels 0 to 4 are stopped, and only those still animating. Removal is queued on the
     * engine's update thread instead of the touch thread. animSlot must hold at least five entries
     * here.
     */
    private void ParadaAntecipada() {
        Log.i("Jogando", "Parada antecipada");
        if (SoundON) {
            playSound.stop();
            paraSound.play();
        }
        canSkip = false;
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 5; i++) {
                    if (animSlot[i].isAnimationRunning()) {
                        removeAnimSlot(i);
                    }
                }
            }
        });
    }

    /**
     * Order matters here. credito must take premio, and SetPago must show it, before premio is
     * reset to 0. Otherwise the payout line would show zero.
     */
    private void CreditarJogada() {
        Log.i("Jogando", "Creditando o valor ganho");
        RemoveDobraSpr();
        credito += premio;
        dbase.SetReplayStatus(0);
        SetPago(premio);
        premio = 0;
        SetPremio();
        SetCredito();
        canDouble = false;
        premiacao = false;
        canTouch = true;
    }

    public void InitButtons() {

        btnAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
        btnLinhaAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
        btnAtlas2 = new BitmapTextureAtlas(64, 64, TextureOptions.NEAREST_PREMULTIPLYALPHA);
        btnJogaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnAtlas, this, "joga.png", 0, 0);
        // These regions share one 512-pixel-wide atlas at x = 0, 87, 174 and 348. Each image must
        // fit its slot without overlapping the next.
        btnAutoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnAtlas, this, "btnauto.png", 87, 0);
        btnApostaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnAtlas, this, "aposta.png", 174, 0);
        // This is two frames side by side (2 columns, 1 row) for the line button.
        btnLinhaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btnLinhaAtlas, this, "linha.png", 0, 0, 2, 1);
        btnTabelaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnAtlas, this, "tabela.png", 348, 0);
        btnMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnAtlas2, this, "btnmenu.png", 0, 0);
        btSomAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.NEAREST_PREMULTIPLYALPHA);
        // This is two frames stacked (1 column, 2 rows). btSom treats tile 0 as off and tile 1 as
        // on.
        btSomRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btSomAtlas, this, "som.png", 0, 0, 1, 2);

        mEngine.getTextureManager().loadTexture(btSomAtlas);
        mEngine.getTextureManager().loadTexture(btnAtlas);
        mEngine.getTextureManager().loadTexture(btnAtlas2);
        mEngine.getTextureManager().loadTexture(btnLinhaAtlas);
        //inicialização dos botões

        btnJoga = new Sprite(713, 384, btnJogaRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (jogaAuto) {
                    return false;
                }
                if (verificando) {
                    return false;
                }
                // Any pending count in the first four entries of bonusToCall blocks the play
                // button, so bonus plays must be used up before the button reacts again. Entries
                // past index 3 are not checked here.
                if (bonusToCall[0] > 0 || bonusToCall[1] > 0 || bonusToCall[2] > 0 || bonusToCall[3] > 0) {
                    return false;
                }

                //Se tocar no botão JOGAR, inicia uma nova jogada ou credita o prêmio
                if (event.getAction() == MotionEvent.ACTION_DOWN && canTouch && credito >= aposta && !jogaAuto) {
                    if (!premiacao) {
                        NovaJogada();
                    } else {
                        CreditarJogada();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN && !canTouch && canDouble && !jogaAuto) {

                    if (premiacao) {
                        CreditarJogada();
                    } else {
                        NovaJogada();
                    }
                    //se tocar no botão Parar enquanto anima, faz a parada antecipada
                } else if (event.getAction() == MotionEvent.ACTION_DOWN && canSkip && !jogaAuto) {
                    ParadaAntecipada();
                }
                // This runs after whichever branch was taken. NovaJogada clears bonusFim before
                // spinning, so it only re-enables touch when something else set bonusFim.
                if (bonusFim) {
                    canTouch = true;
                }
                // Values are saved after every touch that gets past the guards above, even when no
                // branch ran.
                SetDbValues();
                // Returning false reports the touch as not handled.
                return false;
            }
        };

        btnMenu = new Sprite(415, 424, btnMenuRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(GameActivity.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // The menu opens whether the ad closes normally or fails to show.
                                ShowMenu();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                ShowMenu();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                        // With no interstitial loaded, the menu opens at once.
                        ShowMenu();
                    }
                }
                return false;
            }
        };

        // X is 480 / 2 = 240. btSom uses its own copy of the region. Tile 1 means sound on and
        // tile 0 means off, and each change is saved under "SoundON" through ed.
        btSom = new AnimatedSprite(480 / 2, 444, btSomRegion.deepCopy()) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (btSom.getCurrentTileIndex() == 1) {
                        btSom.setCurrentTileIndex(0);
                        SoundON = false;
                        ed.putBoolean("SoundON", SoundON);
                        ed.apply();
                    } else {
                        btSom.setCurrentTileIndex(1);
                        SoundON = true;
                        ed.putBoolean("SoundON", SoundON);
                        ed.apply();
                    }
                }
                return false;
            }
        };

        btnInfo = new Sprite(478, 424, btnMenuRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // This button reuses btnMenuRegion and opens ShowTabela only when touch is
                // enabled.
                if (event.getAction() == MotionEvent.ACTION_DOWN && canTouch) {
                    ShowTabela();

                }
                return false;
            }
        };

        btnAuto = new Sprite(713, 288, btnAutoRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Auto play starts only when touch is enabled, auto is off and credit covers
                // aposta. canTouch is cleared first so other buttons ignore touches during auto
                // play.
                if (event.getAction() == MotionEvent.ACTION_DOWN && canTouch && !jogaAuto && credito >= aposta) {
                    canTouch = false;
                    jogaAuto = true;
                    ShowAuto();
                    JogaAuto();
                } else if (event.getAction() == MotionEvent.ACTION_DOWN && !canTouch && jogaAuto && animSlot[5].isAnimationRunning()) {
                    RemoveAuto();
                    jogaAuto = false;
                }
                return false;
            }
        };

        btnAposta = new Sprite(713, 192, btnApostaRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                //Aumenta o valor da aposta
                if (event.getAction() == MotionEvent.ACTION_DOWN && canTouch) {
                    // apBet steps through 1 to 40, and 41 wraps back to 1.
                    apBet = apBet + 1;
                    if (apBet > 40) {
                        apBet = 1;
                    }
                    SetBet();
                    if (SoundON) {
                        // The sound depends on (apBet - 1) % 5, which picks linhaSound[5] to [9].
                        // For example, apBet 17 gives 16 % 5 = 1, so linhaSound[6] plays.
                        // linhaSound needs at least ten entries.
                        if (apBet == 1 || apBet == 6 || apBet == 11 || apBet == 16 || apBet == 21 || apBet == 26 || apBet == 31 || apBet == 36) {
                            linhaSound[5].play();
                        } else if (apBet == 2 || apBet == 7 || apBet == 12 || apBet == 17 || apBet == 22 || apBet == 27 || apBet == 32 || apBet == 37) {
                            linhaSound[6].play();
                        } else if (apBet == 3 || apBet == 8 || apBet == 13 || apBet == 18 || apBet == 23 || apBet == 28 || apBet == 33 || apBet == 38) {
                            linhaSound[7].play();
                        } else if (apBet == 4 || apBet == 9 || apBet == 14 || apBet == 19 || apBet == 24 || apBet == 29 || apBet == 34 || apBet == 39) {
                            linhaSound[8].play();
                        } else if (apBet == 5 || apBet == 10 || apBet == 15 || apBet == 20 || apBet == 25 || apBet == 30 || apBet == 35 || apBet == 40) {
                            linhaSound[9].play();
                        }
                    }
                }
                return false;
            }
        };

        btnLinha = new AnimatedSprite(713, 96, btnLinhaRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (jogaAuto) {
                    return false;
                }
                // While a double is on offer, this button opens the doubling screen instead of
                // changing lines.
                if (event.getAction() == MotionEvent.ACTION_DOWN && !canTouch && canDouble && !jogaAuto) {
                    ShowDobra();
                    return false;
                }

                // Avança para o próximo número de linhas: 1 -> 5 -> 9 -> 15 -> 25 -> 1
                int linhanumero;
                // Only the values 1, 5, 9, 15 and 25 advance. Any other lineBet stays as it is,
                // but SetLine and SetAposta still run below. linhaSound[1] to [4] mark the new
                // count, and linhaSound[0] marks the wrap back to 1.
                if (event.getAction() == MotionEvent.ACTION_DOWN && canTouch) {
                    linhanumero = lineBet;
                    switch (linhanumero) {
                        case 1:
                            try {
                                RemoveLines();
                                RemoveLineCrop();
                                Thread.sleep(200);
                                lineBet = 5;
                                if (SoundON) {
                                    linhaSound[1].play();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 5:
                            try {
                                RemoveLines();
                                RemoveLineCrop();
                                Thread.sleep(200);
                                lineBet = 9;
                                if (SoundON) {
                                    linhaSound[2].play();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 9:
                            try {
                                RemoveLines();
                                RemoveLineCrop();
                                Thread.sleep(200);
                                lineBet = 15;
                                if (SoundON) {
                                    linhaSound[3].play();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 15:
                            try {
                                RemoveLines();
                                RemoveLineCrop();
                                Thread.sleep(200);
                                lineBet = 25;
                                if (SoundON) {
                                    linhaSound[4].play();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 25:
                            try {
                                RemoveLines();
                                RemoveLineCrop();
                                Thread.sleep(200);
                                lineBet = 1;
                                if (SoundON) {
                                    linhaSound[0].play();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }

                // This runs on every touch that gets past the early returns, including moves and
                // releases and touches while canTouch is false.
                SetLine();
                SetAposta();
                return false;
            }
        };

        btnTabela = new Sprite(713, 0, btnTabelaRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                //Define a aposta máxima
                if (event.getAction() == MotionEvent.ACTION_DOWN && canTouch) {
                    // Maximum bet sets both values at once: apBet 40 and lineBet 25. It plays
                    // linhaSound[0], the same sound used when lines wrap back to one.
                    apBet = 40;
                    SetBet();

                    try {
                        RemoveLines();
                        RemoveLineCrop();
                        Thread.sleep(200);
                        lineBet = 25;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (SoundON) {
                        linhaSound[0].play();
                    }

                    SetLine();
                    SetAposta();
                }
                return false;
            }
        };
    }

}
