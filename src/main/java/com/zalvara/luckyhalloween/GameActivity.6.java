package com.zalvara.luckyhalloween;
import java.lang.reflect.Array;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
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
	
	//Game Variables =========================
	public BitmapTextureAtlas roletaBgAtlas, roletaAtlas, dadoAtlas;
	public TextureRegion[] lineRegion, lineCropRegion;
	public BitmapTextureAtlas[] cropAtlas;
	public TextureRegion roletaBgRegion, btnPararRegion, roletaRegion, dadoBgRegion;
	public TiledTextureRegion dadoAnimRegion;
	public Sprite roletaBgSpr, btnParar, roletaSpr, dadoBgSpr;
	public ChangeableText dadoPremio, roletaPremio;
	public boolean roletaCanTouch, dadoCanTouch;
	private LoopEntityModifier rotationModifier;
	public PathModifier.Path[] path;
	public Sprite[] line, lineCrop;
	public AnimatedSprite[] dadoAnim;
	public int[][] plna;
	public BitmapTextureAtlas line1Atlas, line5Atlas, line9Atlas, line15Atlas, line20Atlas, line25Atlas;
	public Sound paraSound;
	public Integer aposta, lineBet, apBet, premio;
	public int[] bonusToCall;
	boolean SoundON;
	public boolean bonusShow;
	public Font cFont;
	public Database dbase;
	
	public void InitLines() {
		
		lineBet=1;
		apBet=1;
		// With both factors set to 1 the total bet starts at 1. The fields are Integer, so the
		// product is unboxed, multiplied and boxed again.
		aposta = lineBet * apBet; //Aposta Total
		premio=0;
		// Four bonus slots, all zero, and no bonus showing yet.
		bonusToCall = new int[4];
		bonusShow=false;
		
		cropAtlas = new BitmapTextureAtlas[25];
		
		// Each crop image gets its own 64x32 atlas, so every crop asset must fit in 64x32 pixels.
		for (int i=0; i<25; i++){
			cropAtlas[i] = new BitmapTextureAtlas(64, 32, TextureOptions.DEFAULT);
			this.mEngine.getTextureManager().loadTexture(cropAtlas[i]);
		}
		
		lineRegion = new TextureRegion[25];
		lineCropRegion = new TextureRegion[25];

		line1Atlas = new BitmapTextureAtlas (1024, 32, TextureOptions.DEFAULT);
		// Index i always holds the asset numbered i + 1, so lineRegion, lineCropRegion, line and
		// lineCrop use the line number minus one.
		lineRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line1Atlas, this, "01_lin1.png", 0, 0);
		lineCropRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[0], this, "01_lin1c.png", 0, 0);
		
		line5Atlas = new BitmapTextureAtlas (2048, 512, TextureOptions.DEFAULT);
		lineRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line5Atlas, this, "01_lin2.png", 0, 0);
		lineRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line5Atlas, this, "01_lin3.png", 659, 0);
		lineRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line5Atlas, this, "01_lin4.png", 1318, 0);
		lineRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line5Atlas, this, "01_lin5.png", 0, 22);
		lineCropRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[1], this, "01_lin2c.png", 0, 0);
		lineCropRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[2], this, "01_lin3c.png", 0, 0);
		lineCropRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[3], this, "01_lin4c.png", 0, 0);
		lineCropRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[4], this, "01_lin5c.png", 0, 0);
		
		line9Atlas = new BitmapTextureAtlas (2048, 512, TextureOptions.DEFAULT);
		lineRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line9Atlas, this, "01_lin6.png", 0, 0);
		lineRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line9Atlas, this, "01_lin7.png", 659, 0);
		lineRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line9Atlas, this, "01_lin8.png", 1318, 0);
		lineRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line9Atlas, this, "01_lin9.png", 0, 263);
		lineCropRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[5], this, "01_lin6c.png", 0, 0);
		lineCropRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[6], this, "01_lin7c.png", 0, 0);
		lineCropRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[7], this, "01_lin8c.png", 0, 0);
		lineCropRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[8], this, "01_lin9c.png", 0, 0);
		
		line15Atlas = new BitmapTextureAtlas (2048, 1024, TextureOptions.DEFAULT);
		lineRegion[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line15Atlas, this, "01_lin10.png", 0, 0);
		lineRegion[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line15Atlas, this, "01_lin11.png", 659, 0);
		lineRegion[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line15Atlas, this, "01_lin12.png", 1317, 0);
		lineRegion[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line15Atlas, this, "01_lin13.png", 0, 275);
		lineRegion[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line15Atlas, this, "01_lin14.png", 658, 275);
		lineRegion[14] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line15Atlas, this, "01_lin15.png", 1316, 275);
		lineCropRegion[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[9], this, "01_lin10c.png", 0, 0);
		lineCropRegion[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[10], this, "01_lin11c.png", 0, 0);
		lineCropRegion[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[11], this, "01_lin12c.png", 0, 0);
		lineCropRegion[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[12], this, "01_lin13c.png", 0, 0);
		lineCropRegion[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[13], this, "01_lin14c.png", 0, 0);
		lineCropRegion[14] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[14], this, "01_lin15c.png", 0, 0);
		
		line20Atlas = new BitmapTextureAtlas (2048, 1024, TextureOptions.DEFAULT);
		lineRegion[15] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line20Atlas, this, "01_lin16.png", 0, 0);
		lineRegion[16] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line20Atlas, this, "01_lin17.png", 658, 0);
		lineRegion[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line20Atlas, this, "01_lin18.png", 1316, 0);
		lineRegion[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line20Atlas, this, "01_lin19.png", 0, 236);
		lineRegion[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line20Atlas, this, "01_lin20.png", 658, 236);
		lineCropRegion[15] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[15], this, "01_lin16c.png", 0, 0);
		lineCropRegion[16] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[16], this, "01_lin17c.png", 0, 0);
		lineCropRegion[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[17], this, "01_lin18c.png", 0, 0);
		lineCropRegion[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[18], this, "01_lin19c.png", 0, 0);
		lineCropRegion[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[19], this, "01_lin20c.png", 0, 0);
		
		line25Atlas = new BitmapTextureAtlas (256, 512, TextureOptions.DEFAULT);
		// The vertical lines are packed about 34 pixels apart in a 256-wide atlas, so each image
		// must stay within that width.
		lineRegion[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line25Atlas, this, "01_lin21.png", 0, 0);
		lineRegion[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line25Atlas, this, "01_lin22.png", 34, 0);
		lineRegion[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line25Atlas, this, "01_lin23.png", 69, 0);
		lineRegion[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line25Atlas, this, "01_lin24.png", 103, 0);
		lineRegion[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line25Atlas, this, "01_lin25.png", 137, 0);
		lineCropRegion[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[20], this, "01_lin21c.png", 0, 0);
		lineCropRegion[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[21], this, "01_lin22c.png", 0, 0);
		lineCropRegion[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[22], this, "01_lin23c.png", 0, 0);
		lineCropRegion[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[23], this, "01_lin24c.png", 0, 0);
		lineCropRegion[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[24], this, "01_lin25c.png", 0, 0);
		
		// The line atlases are loaded only after all their regions are created, so each texture is
		// sent with its images already in place.
		this.mEngine.getTextureManager().loadTexture(line1Atlas);
		this.mEngine.getTextureManager().loadTexture(line5Atlas);
		this.mEngine.getTextureManager().loadTexture(line9Atlas);
		this.mEngine.getTextureManager().loadTexture(line15Atlas);
		this.mEngine.getTextureManager().loadTexture(line20Atlas);
		this.mEngine.getTextureManager().loadTexture(line25Atlas);
		
		/**
		 * 
		 * Linhas de Ganhos
		 * 
		 */
		plna = (int[][]) Array.newInstance(int.class, 25, 5);
		
		line = new Sprite[25];
		
		line[0] = new Sprite(6,219,lineRegion[0]) ;
		line[1] = new Sprite(6,121,lineRegion[1]) ;
		line[2] = new Sprite(6,309,lineRegion[2]) ;
		line[3] = new Sprite(6,50,lineRegion[3]);
		line[4] =new Sprite(6,118,lineRegion[4]);
		line[5] =new Sprite(6,97,lineRegion[5]);
		line[6] =new Sprite(6,103,lineRegion[6]);
		line[7] =new Sprite(6,161,lineRegion[7]);
		line[8] =new Sprite(6,99,lineRegion[8]);
		line[9] =new Sprite(7,85,lineRegion[9]);
		line[10] =new Sprite(52,118,lineRegion[10]);
		line[11]= new Sprite(52,81,lineRegion[11]);
		line[12]= new Sprite(52,102,lineRegion[12]);
		line[13]= new Sprite(52,87,lineRegion[13]);
		line[14]= new Sprite(52,102,lineRegion[14]);
		line[15]= new Sprite(51,118,lineRegion[15]);
		line[16]= new Sprite(52,184,lineRegion[16]);
		line[17]= new Sprite(52,56,lineRegion[17]);
		line[18]= new Sprite(51,166,lineRegion[18]);
		line[19]= new Sprite(52,122,lineRegion[19]);
		line[20] = new Sprite(96,74,lineRegion[20]);
		line[21] = new Sprite(215,74,lineRegion[21]);
		line[22] = new Sprite(342,74,lineRegion[22]);
		line[23] = new Sprite(464,74,lineRegion[23]);
		line[24] = new Sprite(589,74,lineRegion[24]);
		
		/**
		 * Sprites para fazer o crop e mostrar quais os simbolos
		 * */
		
		lineCrop = new Sprite[25];
		
		// Crops 0 to 9 sit at the left edge (x 4), crops 10 to 19 at the right edge (x 670), and
		// crops 20 to 24 along the bottom (y about 385).
		lineCrop[0] = new Sprite(4,208,lineCropRegion[0]) ;
		lineCrop[1] = new Sprite(4,124,lineCropRegion[1]) ;
		lineCrop[2] = new Sprite(4,305,lineCropRegion[2]) ;
		lineCrop[3] = new Sprite(4,50,lineCropRegion[3]);
		lineCrop[4] = new Sprite(4,378,lineCropRegion[4]);
		lineCrop[5] = new Sprite(4,92,lineCropRegion[5]);
		lineCrop[6] = new Sprite(4,340,lineCropRegion[6]);
		lineCrop[7] = new Sprite(4,162,lineCropRegion[7]);
		lineCrop[8] = new Sprite(4,268,lineCropRegion[8]);
		lineCrop[9] = new Sprite(4,238,lineCropRegion[9]);
		lineCrop[10] = new Sprite(670,266,lineCropRegion[10]);
		lineCrop[11]= new Sprite(670,80,lineCropRegion[11]);
		lineCrop[12]= new Sprite(670,344,lineCropRegion[12]);
		lineCrop[13]= new Sprite(670,313,lineCropRegion[13]);
		lineCrop[14]= new Sprite(670,109,lineCropRegion[14]);
		lineCrop[15]= new Sprite(670,228,lineCropRegion[15]);
		lineCrop[16]= new Sprite(670,191,lineCropRegion[16]);
		lineCrop[17]= new Sprite(670,48,lineCropRegion[17]);
		lineCrop[18]= new Sprite(670,375,lineCropRegion[18]);
		lineCrop[19]= new Sprite(670,154,lineCropRegion[19]);
		lineCrop[20] = new Sprite(89,384,lineCropRegion[20]);
		lineCrop[21] = new Sprite(210,386,lineCropRegion[21]);
		lineCrop[22] = new Sprite(339,385,lineCropRegion[22]);
		lineCrop[23] = new Sprite(460,385,lineCropRegion[23]);
		lineCrop[24] = new Sprite(583,385,lineCropRegion[24]);
		
	}
	
	//Metodo de Inicialização da Roleta ================================================
	public void InitRoleta() {
		
		roletaBgAtlas = new BitmapTextureAtlas (1024,512, TextureOptions.DEFAULT);
		roletaBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roletaBgAtlas, this, "tela_roleta.png", 0, 0);
		// The stop button sits at x 800 in the same atlas, so the background image must be no
		// wider than 800 pixels or the two images overlap.
		btnPararRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roletaBgAtlas, this, "parar.png", 800, 0);
		// The wheel uses bilinear filtering because it is drawn rotated. The other atlases use the
		// default options.
		roletaAtlas = new BitmapTextureAtlas(512,512, TextureOptions.BILINEAR);
		roletaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roletaAtlas, this, "01_roleta.png", 0, 0);
		
		this.mEngine.getTextureManager().loadTexture(roletaBgAtlas);
		this.mEngine.getTextureManager().loadTexture(roletaAtlas);
		
		roletaCanTouch = true; // Habilita o toque dela
		 
		roletaBgSpr = new Sprite(0, 0, roletaBgRegion); // BG
		
		btnParar = new Sprite(600, 234, btnPararRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && roletaCanTouch) {
					//parar roleta
					roletaCanTouch = false;
					// The stop sound plays only when SoundON is set. The wheel stops either way.
					if (SoundON) { paraSound.play(); }
					ParaRoleta();
					dbase.SetReplayStatus(0);
				}
				return false;
			}
		};
		
		// The rotation modifier built below is not attached to this sprite here.
		roletaSpr = new Sprite(75, 110, roletaRegion);
		
		// One step turns the wheel from 0 to -360 degrees in 0.5 s. Looped, that is two full turns
		// per second, and the jump from -360 back to 0 looks the same, so the spin has no visible
		// seam.
		final IEntityModifier[] rotationAdvanceModifiers = { new RotationModifier(0.5f, 0, -360f)};
		rotationModifier = new LoopEntityModifier(new SequenceEntityModifier(rotationAdvanceModifiers));
		
		// The prize text holds at most 8 characters. cFont must already be created before this
		// method runs, because the constructor uses it here.
		roletaPremio = new ChangeableText(696,438, cFont, "0", 8);
		
	}
	public void InitDados() {
		dadoAtlas = new BitmapTextureAtlas(1024,2048, TextureOptions.DEFAULT);
		// The tiled sheet is cut into 8 columns and 9 rows from the top of this 1024x2048 atlas.
		// The dice screen starts at y 1152, so the sheet must fit in 1152 pixels, for example 9
		// rows of 128. A taller sheet would overlap the background.
		dadoAnimRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(dadoAtlas, this, "dado.png", 0, 0, 8, 9);
		dadoBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dadoAtlas, this, "tela_dado.png", 0, 1152);
		this.mEngine.getTextureManager().loadTexture(dadoAtlas);
		dadoBgSpr = new Sprite(0,0, dadoBgRegion);
		dadoCanTouch = true;
		// One straight two-point path per die, with the same x as that die, dropping from y 88 to
		// 265. That is 177 pixels, and the columns are 154 pixels apart.
		path = new PathModifier.Path[5];
		path[0] = new PathModifier.Path(2).to(26, 88).to(26, 265);
		path[1] = new PathModifier.Path(2).to(180, 88).to(180, 265);
		path[2] = new PathModifier.Path(2).to(334, 88).to(334, 265);
		path[3] = new PathModifier.Path(2).to(488, 88).to(488, 265);
		path[4] = new PathModifier.Path(2).to(642, 88).to(642, 265);
		dadoAnim = new AnimatedSprite[5];
		// Each die gets its own deep copy of the tiled region because the region holds the current
		// frame. With one shared region all five dice would show the same face.
		dadoAnim[0] = new AnimatedSprite(26, 88, dadoAnimRegion.deepCopy()) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Touches count only while dadoCanTouch is set. The handler returns false so the
				// event is not consumed.
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)&&dadoCanTouch)
	            {
					EscolheDado(0);
	            }
				
				return false;
			}
		};
		dadoAnim[1] = new AnimatedSprite(180, 88, dadoAnimRegion.deepCopy()) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && dadoCanTouch)
	            {
					EscolheDado(1);
	            }
				
				return false;
			}
		};
		dadoAnim[2] = new AnimatedSprite(334, 88, dadoAnimRegion.deepCopy()) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)&&dadoCanTouch)
	            {
					EscolheDado(2);
	            }
				
				return false;
			}
		};
		dadoAnim[3] = new AnimatedSprite(488, 88, dadoAnimRegion.deepCopy()) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)&&dadoCanTouch)
	            {
					EscolheDado(3);
	            }
				
				return false;
			}
		};
		dadoAnim[4] = new AnimatedSprite(642, 88, dadoAnimRegion.deepCopy()) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)&&dadoCanTouch)
	            {
					EscolheDado(4);
	            }
				
				return false;
			}
		};
		// Placed at the same spot and with the same 8-character limit as the wheel prize text.
		// cFont must already be created before this method runs.
		dadoPremio = new ChangeableText(696,438, cFont, "0", 8);
		
	}
	 
}
