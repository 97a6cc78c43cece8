package com.zalvara.luckyhalloween;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Activity holding the bet, credit and prize state plus the sprites, fonts and texts for the slot
 * screen and the five-pot bonus screen.
 */
public class GameActivity extends BaseGameActivity {

    public BitmapTextureAtlas caldBgAtlas;
    public BitmapTextureAtlas caldAnimAtlas;
    public BitmapTextureAtlas yeahAtlas;
    public BitmapTextureAtlas[] numAtlas;
    public BitmapTextureAtlas lineFontAtlas;
    public BitmapTextureAtlas betFontAtlas;
    public BitmapTextureAtlas cFontAtlas;

    public TextureRegion caldBgRegion;
    public TextureRegion yeahRegion;
    public TextureRegion[] numRegion;
    public TiledTextureRegion caldAnimRegion;

    public Sprite yeahSpr;

    public Sprite[] numSpr;

    public Sprite caldBgSpr;
    public AnimatedSprite[] caldAnim;

    public boolean[] caldAnimTouched;

    public ChangeableText caldBonus;
    public ChangeableText caldCredito;
    public ChangeableText caldPremio;

    public int caldBns;
    public int caldPrizeIndex;

    public int[] bonusToCall;
    
    public int bonusReplay;

    public boolean caldCanTouch;

    public Database dbase;

    Handler mHandler;
    Runnable mRunnable;

    public Font lineFont;
    public Font betFont;
    public Font acumFont;
    public Font cFont;

    public ChangeableText lineText;
    public ChangeableText betText;
    public ChangeableText apostaText;
    public ChangeableText creditoText;
    public ChangeableText premioText;
    public ChangeableText acumMinText;
    public ChangeableText acumMinText2;
    public ChangeableText acumMaxText;
    public ChangeableText acumMaxText2;

    public Integer apBet;
    public Integer lineBet;
    public Integer premio;
    public Integer aposta;
    public Integer credito;
    public Double acumMin;
    public Double acumMax;

    /**
     * Restores a saved round. The replay string must hold at least 18 '#'-separated fields: field
     * 16 is the bet and field 17 the line count.
     */
    public void InitReplay() {

        String gameStr = dbase.GetReplaySlots();
        String[] genNumbers = gameStr.split("#");

        lineBet = Integer.valueOf(genNumbers[17]);
        apBet = Integer.valueOf(genNumbers[16]);

        // These run after apBet and lineBet are read so that they work from the restored values.
        SetAposta();
        SetBet();
        SetLine();

        // A positive bonusReplay skips the reels. Its value goes into bonusToCall[1], which
        // InitCaldeirao later multiplies by apBet.
        if(bonusReplay > 0) {

            bonusToCall[1] = bonusReplay;

            // ShowAbobora runs 200 ms later through mHandler, so mHandler must already exist when
            // a bonus is replayed.
            mRunnable = new Runnable() {

                @Override
                public void run() {

                    ShowAbobora();

                }

            };

            mHandler.postDelayed(mRunnable, 200);

        } else {

        // Without a bonus, the saved numbers are handed to GenerateNumber before the reels
        // animate.
        GenerateNumber(1, genNumbers);

        // Any exception from AnimSlot is printed and dropped, so a failed animation does not abort
        // the replay.
        try {
            AnimSlot();

        } catch (Exception e) {

            e.printStackTrace();

        }

        }

    }

    /**
     * Builds the bonus screen. cFont must already be created by InitFont, and apBet and
     * bonusToCall must be set.
     */
    public void InitCaldeirao() {

        caldBgAtlas = new BitmapTextureAtlas(1024, 512,
                TextureOptions.DEFAULT);
        caldBgRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(caldBgAtlas, this,
                        "01_telab2b.png", 0, 0);

        yeahAtlas = new BitmapTextureAtlas(1024, 128,
                TextureOptions.DEFAULT);
        yeahRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(yeahAtlas, this,
                        "msg_yeah.png", 0, 0);

        yeahSpr = new Sprite(127, 5, yeahRegion);

        caldAnimAtlas = new BitmapTextureAtlas(2048, 1024,
                TextureOptions.DEFAULT);
        // A 10 x 3 grid gives 30 frames for every pot animation.
        caldAnimRegion = BitmapTextureAtlasTextureRegionFactory
                .createTiledFromAsset(caldAnimAtlas, this,
                        "01_cal.png", 0, 0, 10, 3);

        // Each of the 14 prize images gets its own 256 x 64 atlas. numRegion and numSpr use the
        // same index.
        numAtlas = new BitmapTextureAtlas[14];

        for (int i = 0; i < 14; i++) {

            numAtlas[i] = new BitmapTextureAtlas(256, 64,
                    TextureOptions.DEFAULT);
            mEngine.getTextureManager().loadTexture(numAtlas[i]);

        }

        numRegion = new TextureRegion[14];

        numRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[0], this, "01_50.png", 0, 0);

        numRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[1], this, "01_75.png", 0, 0);

        numRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[2], this, "01_100.png", 0, 0);

        numRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[3], this, "01_150.png", 0, 0);

        numRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[4], this, "50c.png", 0, 0);

        numRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[5], this, "75c.png", 0, 0);

        numRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[6], this, "100c.png", 0, 0);

        numRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[7], this, "150c.png", 0, 0);

        numRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[8], this, "bonus.png", 0, 0);

        numRegion[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[9], this, "150ab.png", 0, 0);

        numRegion[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[10], this, "200ab.png", 0, 0);

        numRegion[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[11], this, "250ab.png", 0, 0);

        numRegion[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[12], this, "500ab.png", 0, 0);

        numRegion[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[13], this, "1000ab.png", 0, 0);

        mEngine.getTextureManager().loadTexture(caldBgAtlas);
        mEngine.getTextureManager().loadTexture(caldAnimAtlas);
        mEngine.getTextureManager().loadTexture(yeahAtlas);

        // Touches are accepted from the start. EscolheCaldeirao runs only while this flag is true.
        caldCanTouch = true;

        // There is one flag per pot, and the index matches caldAnim and the EscolheCaldeirao
        // argument.
        caldAnimTouched = new boolean[5];
        caldAnimTouched[0] = false;
        caldAnimTouched[1] = false;
        caldAnimTouched[2] = false;
        caldAnimTouched[3] = false;
        caldAnimTouched[4] = false;

        // The bonus value scales with the bet, for example 3 * 5 = 15. A null apBet throws here
        // when it is unboxed.
        caldBns = (bonusToCall[1] * apBet);

        // Index 8 is the region loaded from bonus.png.
        caldPrizeIndex = 8;

        caldBgSpr = new Sprite(0, 0, caldBgRegion);

        caldAnim = new AnimatedSprite[5];
        // Each pot gets its own deepCopy of the region. AndEngine keeps the current tile in the
        // region, so a shared region would make all five pots show the same frame.
        caldAnim[0] = new AnimatedSprite(75.0f, 91.0f,
                caldAnimRegion.deepCopy()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Only the initial press counts, so a single touch cannot pick twice through move
                // or up events.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (caldCanTouch == true) {

                        EscolheCaldeirao(0);

                    }
                }

                // Returning false leaves the touch unconsumed by this pot.
                return false;
            }
        };

        caldAnim[1] = new AnimatedSprite(202.0f, 91.0f,
                caldAnimRegion.deepCopy()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (caldCanTouch == true) {

                        EscolheCaldeirao(1);

                    }
                }

                return false;
            }
        };

        caldAnim[2] = new AnimatedSprite(324.0f, 91.0f,
                caldAnimRegion.deepCopy()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (caldCanTouch == true) {

                        EscolheCaldeirao(2);

                    }
                }

                return false;
            }
        };

        caldAnim[3] = new AnimatedSprite(451.0f, 91.0f,
                caldAnimRegion.deepCopy()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (caldCanTouch == true) {

                        EscolheCaldeirao(3);

                    }
                }

                return false;
            }
        };

        caldAnim[4] = new AnimatedSprite(576.0f, 91.0f,
                caldAnimRegion.deepCopy()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (caldCanTouch == true) {

                        EscolheCaldeirao(4);

                    }
                }

                return false;
            }
        };

        numSpr = new Sprite[14];

        for (int i = 0; i < 14; i++) {

            numSpr[i] = new Sprite(0, 0, numRegion[i]);

        }

        // These texts hold at most 8 characters, a limit fixed when they are created.
        caldBonus = new ChangeableText(200, 369, cFont, "0", 8);
        caldCredito = new ChangeableText(200, 407, cFont, "0", 8);
        caldPremio = new ChangeableText(200, 443, cFont, "0", 8);

    }

    /**
     * Creates the fonts and HUD texts. lineBet, apBet, aposta, credito and premio must be non-null
     * here because toString is called on each of them.
     */
    public void InitFont() {

        // This atlas uses the default texture options, unlike the three bilinear premultiplied
        // atlases below.
        BitmapTextureAtlas tAtlas = new BitmapTextureAtlas(256, 256);

        acumFont = FontFactory.createFromAsset(tAtlas, this, "frank.ttf",
                28, true, Color.WHITE);

        lineFontAtlas = new BitmapTextureAtlas(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        lineFont = new Font(lineFontAtlas, Typeface.create(Typeface.DEFAULT,
                Typeface.BOLD), 26, true, Color.WHITE);

        betFontAtlas = new BitmapTextureAtlas(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        betFont = new Font(betFontAtlas, Typeface.create(Typeface.DEFAULT,
                Typeface.BOLD), 20, true, Color.WHITE);

        cFontAtlas = new BitmapTextureAtlas(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        cFont = new Font(cFontAtlas, Typeface.create(Typeface.DEFAULT,
                Typeface.BOLD), 28, true, Color.WHITE);


        // All four atlases are handed to the texture manager and all four fonts to the font
        // manager. A font whose atlas or registration is skipped is never drawn.
        mEngine.getTextureManager().loadTexture(tAtlas);
        mEngine.getTextureManager().loadTexture(lineFontAtlas);
        mEngine.getTextureManager().loadTexture(betFontAtlas);
        mEngine.getTextureManager().loadTexture(cFontAtlas);

        mEngine.getFontManager().loadFont(acumFont);
        mEngine.getFontManager().loadFont(lineFont);
        mEngine.getFontManager().loadFont(betFont);
        mEngine.getFontManager().loadFont(cFont);

        // The line count text fits 2 characters, the bet and aposta texts 4, and the credit and
        // prize texts 8.
        lineText = new ChangeableText(748, 132, lineFont, lineBet.toString(),
                HorizontalAlign.CENTER, 2);
        betText = new ChangeableText(519, 43, betFont, apBet.toString(),
                HorizontalAlign.CENTER, 4);

        apostaText = new ChangeableText(665, 15, cFont, aposta.toString(),
                HorizontalAlign.CENTER, 4);
        creditoText = new ChangeableText(197, 15, cFont, credito.toString(),
                HorizontalAlign.CENTER, 8);
        premioText = new ChangeableText(435, 15, cFont, premio.toString(),
                HorizontalAlign.CENTER, 8);

        // The Min and Min2 texts share the same position and value, and so do the Max and Max2
        // texts.
        acumMinText = new ChangeableText(89, 453, acumFont,
                formatDouble(acumMin), HorizontalAlign.CENTER, 8);
        acumMinText2 = new ChangeableText(89, 453, acumFont,
                formatDouble(acumMin), HorizontalAlign.CENTER, 8);

        acumMaxText = new ChangeableText(600, 453, acumFont,
                formatDouble(acumMax), HorizontalAlign.CENTER, 8);
        acumMaxText2 = new ChangeableText(600, 453, acumFont,
                formatDouble(acumMax), HorizontalAlign.CENTER, 8);

    }

}
