package com.zalvara.luckyhalloween;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
    public Integer credito;
    public Integer aposta;
    public Integer premio;

    public int moraBns;

    public int caldPrizeIndex;
    public Integer[] caldPrizeValues;

    public int anbPrizeIndex;
    public Integer[] anbPrizeValues;

    public int slotTileValues[][];

    public int slotLinhas[][];

    public BitmapTextureAtlas[] tabelaAtlas;
    public BitmapTextureAtlas slotsAtlas;
    public BitmapTextureAtlas animSlotAtlas;
    public BitmapTextureAtlas moraBgAtlas;
    public BitmapTextureAtlas mFontAtlas;

    public TiledSprite[][] slots;
    public Sprite moraBgSpr;
    public Sprite[] tabelaSpr;
    public boolean[] moraAnimTouched;
    public AnimatedSprite[] moraAnim;
    public AnimatedSprite[] animSlot;

    public TiledTextureRegion slotsRegion;
    public TiledTextureRegion morangoRegion;
    public TextureRegion moraBgRegion;
    public TextureRegion[] tabelaRegion;
    public TiledTextureRegion animSlotRegion;
    public Font mFont;
    public Font cFont;

    public ChangeableText moraCredito;
    public ChangeableText moraBonus;

    public ChangeableText[] moraNum;

    public boolean canDouble;
    public boolean canTouch;
    public boolean moraCanTouch;
    public boolean canSkip;
    /*
        SONS
     */
    public Sound cartaSound;
    public Sound paraSound;
    public Sound caldSelSound;
    public Sound bonusSelSound;
    public Sound opaSound;
    public Sound playSound;
    public Sound acumuladoSound;
    public Sound mostraBonusSound;
    public Sound fimAboboraSound;
    public Sound mostraSpriteSound;
    public Sound animSound;
    public Sound premioSound;
    public Sound[] linhaSound;
    public Music bonusSound;
    public Sound bonusEndSound;
    public Sound ganhouSound;

    public GeneratorNew gen;
    public Database dbase;

    public int caldBns;
    public int anbBns;

    public boolean jogaAuto;
    public Random rand;

    boolean SoundON;

    public BitmapTextureAtlas morangoAtlas;

    Handler mHandler;
    Runnable mRunnable;

    /**
     * Immersive sticky mode needs API 19, so older devices keep their system bars and this does
     * nothing.
     */
    void hide_navigation_bar() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                            | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Builds the twelve-cell bonus screen. cFont is not created here, so it must already be loaded
     * before this runs.
     */
    public void InitMorango() {
        moraBgAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
        moraBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moraBgAtlas, this, "01_telab.png", 0, 0);
        morangoAtlas = new BitmapTextureAtlas(256, 2048, TextureOptions.DEFAULT);
        // One column by 17 rows of tiles in a 256x2048 atlas.
        morangoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(morangoAtlas, this, "01_mii.png", 0, 0, 1, 17);
        mEngine.getTextureManager().loadTexture(morangoAtlas);

        mFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFont = new Font(mFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40, true, Color.WHITE);

        // Both atlases and the font must be loaded before any sprite or text using them is drawn.
        mEngine.getTextureManager().loadTexture(moraBgAtlas);
        mEngine.getTextureManager().loadTexture(mFontAtlas);
        mEngine.getFontManager().loadFont(mFont);

        moraCanTouch = true;
        moraAnimTouched = new boolean[12];
        for (int i = 0; i < 12; i++)
            moraAnimTouched[i] = false;
        moraBns = 0;
        moraBgSpr = new Sprite(0, 0, moraBgRegion);
        moraAnim = new AnimatedSprite[12];

        // Grid of 4 columns (x 57, 231, 403, 575) by 3 rows (y 80, 182, 286); index = row * 4 +
        // column, so index 6 is row 1, column 2 at (403, 182).
        CreateMora(0, 57, 80);
        CreateMora(1, 231, 80);
        CreateMora(2, 403, 80);
        CreateMora(3, 575, 80);
        CreateMora(4, 57, 182);
        CreateMora(5, 231, 182);
        CreateMora(6, 403, 182);
        CreateMora(7, 575, 182);
        CreateMora(8, 57, 286);
        CreateMora(9, 231, 286);
        CreateMora(10, 403, 286);
        CreateMora(11, 575, 286);

        // Each ChangeableText is sized for at most 8 characters.
        moraCredito = new ChangeableText(213, 8, cFont, "0", 8);
        moraBonus = new ChangeableText(735, 7, cFont, "0", 8);
        moraNum = new ChangeableText[12];

        for (int i = 0; i < 12; i++) {
            moraNum[i] = new ChangeableText(0, 0, mFont, "0", 8);
        }
    }

    /**
     * gen must be assigned before this runs, because gen.Init is called on it here.
     */
    public void InitSlots() {
        rand = new Random();
        gen.Init(this);
        canTouch = true;
        canSkip = false;
        canDouble = false;
        // Indexed [reel][row], the same layout as slots: 5 reels of 3 rows.
        slotTileValues = new int[5][3];
        slotsAtlas = new BitmapTextureAtlas(2048, 1024, TextureOptions.DEFAULT);
        slotsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(slotsAtlas, this, "01_slots.png", 0, 0, 17, 10);
        mEngine.getTextureManager().loadTexture(slotsAtlas);

        slots = new TiledSprite[5][3];
        //**************SLOTS*******************************************************
        slots[0][0] = new TiledSprite(50, 75, slotsRegion.deepCopy());
        slots[0][1] = new TiledSprite(50, 177, slotsRegion.deepCopy());
        slots[0][2] = new TiledSprite(50, 279, slotsRegion.deepCopy());

        slots[1][0] = new TiledSprite(177, 75, slotsRegion.deepCopy());
        slots[1][1] = new TiledSprite(177, 177, slotsRegion.deepCopy());
        slots[1][2] = new TiledSprite(177, 279, slotsRegion.deepCopy());

        slots[2][0] = new TiledSprite(301, 75, slotsRegion.deepCopy());
        slots[2][1] = new TiledSprite(301, 177, slotsRegion.deepCopy());
        slots[2][2] = new TiledSprite(301, 279, slotsRegion.deepCopy());

        slots[3][0] = new TiledSprite(425, 75, slotsRegion.deepCopy());
        slots[3][1] = new TiledSprite(425, 177, slotsRegion.deepCopy());
        slots[3][2] = new TiledSprite(425, 279, slotsRegion.deepCopy());

        slots[4][0] = new TiledSprite(551, 75, slotsRegion.deepCopy());
        slots[4][1] = new TiledSprite(551, 177, slotsRegion.deepCopy());
        slots[4][2] = new TiledSprite(551, 279, slotsRegion.deepCopy());

        //**************ANIM*SLOTS*******************************************************
        animSlotAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
        animSlotRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(animSlotAtlas, this, "01_ti.png", 0, 0, 5, 2);
        mEngine.getTextureManager().loadTexture(animSlotAtlas);

        animSlot = new AnimatedSprite[6];

        // Cells 0 to 4 sit on the top row of each reel, at the same x as slots[n][0].
        animSlot[0] = new AnimatedSprite(50, 75, animSlotRegion.deepCopy());
        animSlot[1] = new AnimatedSprite(177, 75, animSlotRegion.deepCopy());
        animSlot[2] = new AnimatedSprite(301, 75, animSlotRegion.deepCopy());
        animSlot[3] = new AnimatedSprite(425, 75, animSlotRegion.deepCopy());
        animSlot[4] = new AnimatedSprite(551, 75, animSlotRegion.deepCopy());
        animSlot[5] = new AnimatedSprite(800, 480, animSlotRegion.deepCopy());

        slotLinhas = new int[25][5];

        slotLinhas[0][0] = 1;
        slotLinhas[0][1] = 1;
        slotLinhas[0][2] = 1;
        slotLinhas[0][3] = 1;
        slotLinhas[0][4] = 1;  //Linha 1

        slotLinhas[1][0] = 0;
        slotLinhas[1][1] = 0;
        slotLinhas[1][2] = 0;
        slotLinhas[1][3] = 0;
        slotLinhas[1][4] = 0;   //Linha 2

        slotLinhas[2][0] = 2;
        slotLinhas[2][1] = 2;
        slotLinhas[2][2] = 2;
        slotLinhas[2][3] = 2;
        slotLinhas[2][4] = 2;   //Linha 3

        slotLinhas[3][0] = 0;
        slotLinhas[3][1] = 1;
        slotLinhas[3][2] = 2;
        slotLinhas[3][3] = 1;
        slotLinhas[3][4] = 0; //Linha 4

        slotLinhas[4][0] = 2;//Linha 5
        slotLinhas[4][1] = 1;
        slotLinhas[4][2] = 0;
        slotLinhas[4][3] = 1;
        slotLinhas[4][4] = 2;

        slotLinhas[5][0] = 0;//Linha 6
        slotLinhas[5][1] = 0;
        slotLinhas[5][2] = 1;
        slotLinhas[5][3] = 2;
        slotLinhas[5][4] = 2;

        slotLinhas[6][0] = 2;//Linha 7
        slotLinhas[6][1] = 2;
        slotLinhas[6][2] = 1;
        slotLinhas[6][3] = 0;
        slotLinhas[6][4] = 0;

        slotLinhas[7][0] = 1;//Linha 8
        slotLinhas[7][1] = 2;
        slotLinhas[7][2] = 2;
        slotLinhas[7][3] = 2;
        slotLinhas[7][4] = 1;

        slotLinhas[8][0] = 1;//Linha 9
        slotLinhas[8][1] = 0;
        slotLinhas[8][2] = 0;
        slotLinhas[8][3] = 0;
        slotLinhas[8][4] = 1;

        slotLinhas[9][0] = 1;//Linha 10
        slotLinhas[9][1] = 0;
        slotLinhas[9][2] = 1;
        slotLinhas[9][3] = 2;
        slotLinhas[9][4] = 1;

        slotLinhas[10][0] = 1;//Linha 11
        slotLinhas[10][1] = 2;
        slotLinhas[10][2] = 1;
        slotLinhas[10][3] = 0;
        slotLinhas[10][4] = 1;

        slotLinhas[11][0] = 2;//Linha 12
        slotLinhas[11][1] = 1;
        slotLinhas[11][2] = 0;
        slotLinhas[11][3] = 0;
        slotLinhas[11][4] = 0;

        slotLinhas[12][0] = 0;//Linha 13
        slotLinhas[12][1] = 1;
        slotLinhas[12][2] = 2;
        slotLinhas[12][3] = 2;
        slotLinhas[12][4] = 2;

        slotLinhas[13][0] = 0;//Linha 14
        slotLinhas[13][1] = 0;
        slotLinhas[13][2] = 0;
        slotLinhas[13][3] = 1;
        slotLinhas[13][4] = 2;

        slotLinhas[14][0] = 2;//Linha 15
        slotLinhas[14][1] = 2;
        slotLinhas[14][2] = 2;
        slotLinhas[14][3] = 1;
        slotLinhas[14][4] = 0;

        slotLinhas[15][0] = 0;//Linha 16
        slotLinhas[15][1] = 0;
        slotLinhas[15][2] = 0;
        slotLinhas[15][3] = 0;
        slotLinhas[15][4] = 1;

        slotLinhas[16][0] = 2;//Linha 17
        slotLinhas[16][1] = 2;
        slotLinhas[16][2] = 2;
        slotLinhas[16][3] = 2;
        slotLinhas[16][4] = 1;

        slotLinhas[17][0] = 1;//Linha 18
        slotLinhas[17][1] = 0;
        slotLinhas[17][2] = 0;
        slotLinhas[17][3] = 0;
        slotLinhas[17][4] = 0;

        slotLinhas[18][0] = 1;//Linha 19
        slotLinhas[18][1] = 2;
        slotLinhas[18][2] = 2;
        slotLinhas[18][3] = 2;
        slotLinhas[18][4] = 2;

        slotLinhas[19][0] = 2;//Linha 20
        slotLinhas[19][1] = 1;
        slotLinhas[19][2] = 1;
        slotLinhas[19][3] = 1;
        slotLinhas[19][4] = 0;

        slotLinhas[20][0] = 0;//Linha 21
        slotLinhas[20][1] = 1;
        slotLinhas[20][2] = 2;


        slotLinhas[21][0] = 0;//Linha 22
        slotLinhas[21][1] = 1;
        slotLinhas[21][2] = 2;


        slotLinhas[22][0] = 0;//Linha 23
        slotLinhas[22][1] = 1;
        slotLinhas[22][2] = 2;


        slotLinhas[23][0] = 0;//Linha 24
        slotLinhas[23][1] = 1;
        slotLinhas[23][2] = 2;


        slotLinhas[24][0] = 0;//Linha 25
        slotLinhas[24][1] = 1;
        slotLinhas[24][2] = 2;

    }

    /**
     * Indexes 0 to 4 of linhaSound load the linha_ files and indexes 5 to 9 the aposta_1 to
     * aposta_5 files, in that order.
     */
    public void InitSound() {
        try {
            playSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/slots.mp3");
            linhaSound = new Sound[10];
            linhaSound[0] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/linha_1.mp3");
            linhaSound[1] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/linha_5.mp3");
            linhaSound[2] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/linha_9.mp3");
            linhaSound[3] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/linha_15.mp3");
            linhaSound[4] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/linha_20.mp3");
            linhaSound[5] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/aposta_1.mp3");
            linhaSound[6] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/aposta_2.mp3");
            linhaSound[7] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/aposta_3.mp3");
            linhaSound[8] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/aposta_4.mp3");
            linhaSound[9] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/aposta_5.mp3");
            premioSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/premio4.mp3");
            animSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/anim_bonus.mp3");
            bonusSound = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "sons/bonus.mp3");
            // The bonus music repeats until something stops it.
            bonusSound.setLooping(true);
            opaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/perdeu_dobra.mp3");
            cartaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/mostra_carta.mp3");
            ganhouSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/ganhou.mp3");
            paraSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/para_slot.mp3");
            bonusEndSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/fim_morango.mp3");
            bonusSelSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/escolha_morango.mp3");
            caldSelSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/escolha_bonus.mp3");
            acumuladoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/acumulado.mp3");
            mostraSpriteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/mostra_sprite.mp3");
            mostraBonusSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/mostra_abonus.mp3");
            fimAboboraSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/fim_abobora.mp3");

            // Volumes are set after every asset loads, so none of these calls runs if a load
            // throws.
            premioSound.setVolume(0.2f);
            animSound.setVolume(0.3f);
            bonusSound.setVolume(0.3f);

        } catch (final IOException e) {
            while (true) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Three table pages, each drawn from (0, 0) on its own 1024x512 atlas.
     */
    public void InitTabela() {
        tabelaAtlas = new BitmapTextureAtlas[3];
        tabelaAtlas[0] = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
        tabelaAtlas[1] = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
        tabelaAtlas[2] = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);

        tabelaRegion = new TextureRegion[3];

        tabelaRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tabelaAtlas[0], this, "01_tabela1.png", 0, 0);
        tabelaRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tabelaAtlas[1], this, "01_tabela2.png", 0, 0);
        tabelaRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tabelaAtlas[2], this, "01_tabela3x.png", 0, 0);

        mEngine.getTextureManager().loadTexture(tabelaAtlas[0]);
        mEngine.getTextureManager().loadTexture(tabelaAtlas[1]);
        mEngine.getTextureManager().loadTexture(tabelaAtlas[2]);

        tabelaSpr = new Sprite[3];
        tabelaSpr[0] = new Sprite(0, 0, tabelaRegion[0]);
        tabelaSpr[1] = new Sprite(0, 0, tabelaRegion[1]);
        tabelaSpr[2] = new Sprite(0, 0, tabelaRegion[2]);
    }

    /**
     * One automatic spin, which schedules the next spin 3 s later for as long as auto play stays
     * on and credit covers the bet.
     */
    public void JogaAuto() {
        try {
            if (SoundON == true) {
                // Stopping first restarts the spin sound from the beginning if it is still
                // playing.
                playSound.stop();
                playSound.play();
            }
            canTouch = false;
            // Credito and aposta are Integer; if either is null, unboxing throws here, the outer
            // catch only prints it, and no next spin is scheduled.
            credito = credito - aposta;
            SetCredito();
            GenerateNumber(0, null);
            // Animation failures are caught on their own, so the balance check and the scheduling
            // below still happen.
            try {
                AnimSlot();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Checked after the bet is deducted but before premio is added, so auto play ends once
            // the remaining credit is below one bet.
            if (credito < aposta) {
                RemoveAuto();
                jogaAuto = false;
            }

            mRunnable = new Runnable() {
                @Override
                public void run() {

                    // The prize from the previous spin is moved into credito only on this branch;
                    // when auto play has stopped, it stays in premio.
                    if (jogaAuto == true && credito >= aposta) {
                        credito = credito + premio;
                        dbase.SetReplayStatus(0);
                        SetPago(premio);
                        premio = 0;
                        SetPremio();
                        SetCredito();
                        JogaAuto();
                    } else
                        jogaAuto = false;
                }
            };
            // mRunnable keeps only the task posted most recently; an earlier task stays queued in
            // mHandler even after mRunnable is overwritten.
            mHandler.postDelayed(mRunnable, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Zeroing moraBns after it is added means a second call adds nothing more to premio.
     */
    public void MorangoSaida() {
        premio += moraBns;
        SetMoraBonus(moraBns);
        moraBns = 0;

        mRunnable = new Runnable() {
            @Override
            public void run() {
                ExitMorango();
            }
        };

        mHandler.postDelayed(mRunnable, 2500);
    }


    /**
     * Moves anbPrizeValues[anbPrizeIndex] * anbBns into premio one step at a time, updating both
     * displays after each step.
     */
    public void MostraAbobora() {
        int bonus = 0;
        Log.i("CALDEIRAO", "anbPrizeValues[anbPrizeIndex] " + anbPrizeValues[anbPrizeIndex]);
        bonus = (anbPrizeValues[anbPrizeIndex] * anbBns);

        // Counts the bonus into the prize in decreasing steps
        while (true) {
            int inc = 0;
            // The tests use strict "greater than", so a step never exceeds what is left and premio
            // gains exactly the bonus. For example, 1250 counts down as 1000, then 100 twice, then
            // 10 four times, then 1 ten times: 17 steps.
            if (bonus > 5000)
                inc = 5000;
            else if (bonus > 1000)
                inc = 1000;
            else if (bonus > 500)
                inc = 500;
            else if (bonus > 100)
                inc = 100;
            else if (bonus > 50)
                inc = 50;
            else if (bonus > 10)
                inc = 10;
            else
                inc = 1;

            try {
                premio += inc;
                bonus -= inc;
                SetAnbBonus(bonus);
                SetAnbPremio(premio);

                // A starting bonus of 0 or less still runs one step, adding 1 to premio and
                // leaving bonus at -1.
                if (bonus < 1)
                    break;
                // Sleeps 50 ms between steps on the calling thread, so the caller is blocked for
                // the whole count; the 1250 example above takes 16 sleeps, or about 0.8 s.
                Thread.sleep(50);
            } catch (Exception e) {

            }
        }

        // The screen closes 2.5 s after the count finishes.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                ExitAbobora();
            }
        };
        mHandler.postDelayed(mRunnable, 2500);

    }


    public void MostraCaldeirao() {
        // From index 7 upward no bonus is counted, and the screen closes with ExitCaldeirao(1)
        // after 2.5 s. Below 7, caldPrizeIndex must be a valid index into caldPrizeValues.
        if (caldPrizeIndex >= 7) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    ExitCaldeirao(1);
                }
            };
            mHandler.postDelayed(mRunnable, 2500);
            return;
        }
        int bonus = caldPrizeValues[caldPrizeIndex] * caldBns;
        SetCaldBonus(bonus);

        // Counts the bonus into the prize in decreasing steps
        while (true) {
            // Same step sizes as in MostraAbobora: a bonus of 600 counts down as 500, then 50,
            // then 10 four times, then 1 ten times.
            int inc = 0;
            if (bonus > 5000)
                inc = 5000;
            else if (bonus > 1000)
                inc = 1000;
            else if (bonus > 500)
                inc = 500;
            else if (bonus > 100)
                inc = 100;
            else if (bonus > 50)
                inc = 50;
            else if (bonus > 10)
                inc = 10;
            else
                inc = 1;

            try {
                premio += inc;
                bonus -= inc;
                SetCaldBonus(bonus);
                SetCaldPremio(premio);

                if (bonus < 1)
                    break;
                // Each step blocks the calling thread for 50 ms before the next one.
                Thread.sleep(50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mRunnable = new Runnable() {
            @Override
            public void run() {
                // ExitCaldeirao(0) marks the path where the bonus was counted; index 7 and above
                // use ExitCaldeirao(1).
                ExitCaldeirao(0);
            }
        };
        mHandler.postDelayed(mRunnable, 2500);

    }
}
