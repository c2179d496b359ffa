/*
 * Holds the integer channel IDs that callers pass as partner, plus the server URLs the SDK talks
 * to, and rewrites those URLs at run time from a per-app properties source. The URL fields are
 * mutable statics built from SPLUS_URL when the class loads; getSplusWebsite reads the game and
 * log server entries via AppSdkInfoUtil and rebuilds the endpoint fields from them. getActiveUrl
 * always runs that refresh first, then either returns the refreshed ACTIVE_URL or, for a few
 * partner IDs, swaps in one of the fixed R2 or TW activation constants. Every refresh writes
 * shared static state, so a field read before the first refresh still holds its compiled-in
 * default.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.widget.Toast;

import java.util.Properties;

/**
 * Every member is static; the int IDs are compile-time constants, so they are inlined into callers
 * and can serve as case labels, as in the switch in getActiveUrl.
 */
public class APIConstants {

	public static final String Splus_Version = "1.0.1";

	public static final String CONFIG_FILENAME = "splusconfig.xml";

	/**
	 * Channel IDs are plain integers with no order or range: the list runs from 0 up to 3360000
	 * and is not sorted. Before adding one, search for its value as well as its name, because a
	 * reused value makes two channels compare equal.
	 */
	public static final int SPLUS_TEST = 0;
	public static final int SPLUS_UC = 3;

	public static final int SPLUS__360 = 4;

	public static final int SPLUS_DL = 5;
	public static final int SPLUS_XIAOMI = 6;
	public static final int SPLUS_DUOKU = 7;
	public static final int SPLUS_GFAN = 8;
	public static final int SPLUS_OPPO = 9;
	public static final int SPLUS_WDJ = 10;
	public static final int SPLUS_91 = 2;
	public static final int SPLUS_HUAWEI = 15;
	
	public static final int SPLUS_TX = 16;
	public static final int SPLUS_LENOVO = 17;
	public static final int SPLUS_37WAN = 37;
	/**
	 * Same value as SPLUS_37WAN, so the two names compare equal. Only one of them may appear as a
	 * case label in a given switch, or compilation fails with a duplicate case.
	 */
	public static final int SPLUS_37Wan = 37;
	public static final int SPLUS_3G = 39;
	public static final int SPLUS_FeiLiu = 41;
	public static final int SPLUS_MMY = 40;
	public static final int SPLUS_ANZHI = 30;
	public static final int SPLUS_G4399 = 44;
	public static final int SPLUS_SOUGOU = 45;
	public static final int SPLUS_BF = 46;
	public static final int SPLUS_MM = 48;
	/**
	 * getActiveUrl maps this ID to the English R2 activation constant, while SPLUS_GY_R2 gets the
	 * CN one.
	 */
	public static final int SPLUS_R2 = 50;
	public static final int SPLUS_XY = 51;
	public static final int SPLUS_SINA  = 53;
	public static final int SPLUS_KK  = 21;
	public static final int SPLUS_KP  = 31;
	public static final int SPLUS_MZ  = 22;
	public static final int SPLUS_TBT  = 55;
	public static final int SPLUS_YOUKU  = 56;
	public static final int SPLUS_UniPay  = 47;
	public static final int SPLUS_ATM  = 62;
	public static final int SPLUS_LB  = 61;
	public static final int SPLUS_LEXIAO = 330;
	public static final int SPLUS_TIANZHUO = 263;
	public static final int SPLUS_YL  = 70;
	public static final int SPLUS_BD = 24;
	public static final int SPLUS_KW = 71;

	public static final int SPLUS_SHUYOU  = 75;
	public static final int SPLUS_HiBOX = 90;
	public static final int SPLUS_BTWAN = 203;

	public static final int SPLUS_UU898 = 292;

	public static final int SPLUS_KANGNINGYX = 334;

	public static final int SPLUS_DDWan = 89;
	public static final int SPLUS_YW  = 85;
	public static final int SPLUS_ASYX = 135;
    public static final int SPLUS_AYOUWEI = 356;
    public static final int SPLUS_SUNING = 61678;
    public static final int SPLUS_ITOOLS = 104;
    public static final int SPLUS_BENSHOUJI = 157;
    public static final int SPLUS_HAIMA = 179;
    public static final int SPLUS_FENGHUANG = 187;
    public static final int SPLUS_MOGUWAN = 231;
    public static final int SPLUS_BIANWJ = 285;
    public static final int SPLUS_XINGYUNYX = 341;
    public static final int SPLUS_DOUHU = 343;
    public static final int SPLUS_XUHE = 345;
    public static final int SPLUS_LEWANWUXIAN = 333;
    public static final int SPLUS_JinShan = 3360000;
    
    public static final int SPLUS_3011NEW = 365;
    public static final int SPLUS_DOUYU = 368;
    
    
    public static final int SPLUS_S8090 = 337;
    
    public static final int SPLUS_MEIZUJUHE = 384;
    public static final int SPLUS_JIANGUO = 336;

    public static final int SPLUS_WANHAI = 387;

    public static final int SPLUS_SANXIANG = 389;
    
    public static final int SPLUS_CAOHUA = 111;

    public static final int SPLUS_LvanClub = 113;

    public static final int SPLUS_XYOUXIQUN = 114;

    public static final int SPLUS_LFFAN = 120;

    public static final int SPLUS_LINGYOU = 121;

    public static final int SPLUS_YUMI = 122;

    public static final int SPLUS_QL = 127;

    public static final int SPLUS_QK = 128;
    
    public static final int SPLUS_JUGAME = 125;
    
    public static final int SPLUS_HULI = 123;
    
    public static final int SPLUS_XUNLEI = 129;
    

    public static final int SPLUS_AIMEI = 130;
    
    public static final int SPLUS_JAPAN = 132;
    
    public static final int SPLUS_LDMB = 96;

    public static final int SPLUS_YOUYOUCUN = 137;

    public static final int SPLUS_EAGame = 140;

    public static final int SPLUS_PUTAOYX = 142;
    
    public static final int SPLUS_YY = 3333;
    
    public static final int SPLUS_JOLO=42;
	
	public static final int SPLUS_S7273=134;
	
    public static final int SPLUS_S256G=319;

    public static final int SPLUS_MGWAN=117;
	
	public static final int SPLUS_S3899=232;

    public static final int SPLUS_S76AP = 272;

    public static final int SPLUS_SANXING = 271;
	
	public static final int SPLUS_OUWAN=26;
	public static final int SPLUS_MZW=27;
	public static final int SPLUS_BYKR = 34;
	
	
	
	public static final int SPLUS_QY = 146;

	public static final int SPLUS_JM = 147;
	public static final int SPLUS_ND = 148;

    /**
     * One of the four IDs, with SPLUS_TW, SPLUS_TW1 and SPLUS_TW3, that getActiveUrl routes to
     * TW_ACTIVE_URL.
     */
    public static final int SPLUS_TW2 = 151;
    public static final int SPLUS_ASYXNEW = 295;
    public static final int SPLUS_S37376 = 304;
    public static final int SPLUS_AIWAN = 290;
    public static final int SPLUS_ZHANGYUE = 159;
    public static final int SPLUS_LanGuang = 158;
    public static final int SPLUS_QUANMINZHUSHOU = 195;
    public static final int SPLUS_KUAIYONG = 197;
    public static final int SPLUS_ANQU = 196;
    public static final int SPLUS_XIAOQI = 206;
    public static final int SPLUS_MoGe = 192;
    public static final int SPLUS_DAMAI = 193;
    public static final int SPLUS_MEITU = 194;
    
    public static final int SPLUS_XIANGTONG = 2005;
    
    public static final int SPLUS_S2166 = 299;
    public static final int SPLUS_YAOXING = 298;
    public static final int SPLUS_XINTIAO = 294;
    public static final int SPLUS_HAOBANG = 296;
    public static final int SPLUS_JINRITOUTIAO = 170;
    public static final int SPLUS_TONGCHENGYOU = 303;
    public static final int SPLUS_AZHAN = 302;
    public static final int SPLUS_HONGSHOUZHI = 306;
    public static final int SPLUS_ATET = 180;
    public static final int SPLUS_XUANYOU = 309;
    public static final int SPLUS_SHALOUSK = 307;
    public static final int SPLUS_HUIXIANGHY = 308;
    public static final int SPLUS_DASHUHUYU = 310;
    public static final int SPLUS_SHUANGZIHY = 311;
    public static final int SPLUS_YAOWANG = 313;
    public static final int SPLUS_JIDIAN = 317;
    public static final int SPLUS_SHUNWAN = 300;
    public static final int SPLUS_AICHANGWAN = 301;
    public static final int SPLUS_QIANBAO = 185;
    public static final int SPLUS_QIJIAIZI = 184;
    public static final int SPLUS_LIULIAN = 183;
    public static final int SPLUS_TW3 = 182;
    public static final int SPLUS_YINHU = 181;
    public static final int SPLUS_BINGQU = 208;
    public static final int SPLUS_SHOUYOUBANG = 255;
    public static final int SPLUS_ZHIZUNBAO = 245;
    public static final int SPLUS_S43997 = 249;
    public static final int SPLUS_OUSHEMU = 250;
    public static final int SPLUS_BAOLIANG = 251;
    public static final int SPLUS_BDGAME = 242;
    public static final int SPLUS_YANMENG = 243;
    public static final int SPLUS_YOUPAOPAO = 241;

    public static final int SPLUS_OACG = 324;
    
    public static final int SPLUS_TIANYU = 322;
    public static final int SPLUS_TIANQV = 320;
    
    public static final int SPLUS_YIXIN = 323;
    
    public static final int SPLUS_57AW = 325;
    
    public static final int SPLUS_YOUXUN = 326;
    
    public static final int SPLUS_YIWANYX = 327;
    
    public static final int SPLUS_RUYOU = 329;
    
    public static final int SPLUS_YOUXIDUO = 328;
    

    
    public static final int SPLUS_YIKEYOU = 331;  
    
    public static final int SPLUS_YOUXIYING = 332;  
    
    
    public static final int SPLUS_JIANGSUYX = 349;  
    
    public static final int SPLUS_NIUDAOSY = 351;  
    
    public static final int SPLUS_XIAMENXX = 352;  

    public static final int SPLUS_XINGYOU = 354;
    
    public static final int SPLUS_YAOLAIWAN = 348;
    
    public static final int SPLUS_DIYISP = 347;
    
    public static final int SPLUS_YOUYOU = 335;
    
    public static final int SPLUS_KUGOU = 119;
    
    
    
    public static final int SPLUS_MOPING=139;
	
    public static final int SPLUS_XD178SDK = 215;
    
    public static final int SPLUS_WHXB = 216;
    
    public static final int SPLUS_5136j = 321;
    
    public static final int SPLUS_QIMI = 217;

    public static final int SPLUS_PINGCE = 218;

    public static final int SPLUS_FEIYOU = 219;
    
    public static final int SPLUS_SJOY = 227;
	
	public static final int SPLUS_TTGAME = 226;
	
	public static final int SPLUS_GMSDK = 224;
	
	public static final int SPLUS_DIANYOUTWO = 209;
	
	public static final int SPLUS_ZHONGCHUAN = 210;

	public static final int SPLUS_R2PuBagame = 188;
	
	public static final int SPLUS_SHUNWANG = 190;

	public static final int SPLUS_TX1 = 191;
	
	public static final int SPLUS_ZHIYU = 266;
	
	public static final int SPLUS_TSYSDK = 229;
	
	/**
	 * Equals SPLUS_ZHIYU (266), so the two names are interchangeable in any comparison or switch.
	 */
	public static final int SPLUS_ZHIYUSDK = 266;
	
	public static final int SPLUS_MSHOP = 43;
	
	public static final int SPLUS_BAOLIANDENG = 340;
    
    public static final int SPLUS_WUFAN = 370;
    
    
    public static final int SPLUS_HUONIUSY = 353;
	
	public static final int SPLUS_Test = 92;
 
	 public static final int SPLUS_LS = 80;
	    public static final int SPLUS_ZY = 79;
	    public static final int SPLUS_CB = 81;
	
	public static final int SPLUS_Play800ShuYou = 2344;
    

    public static final int SPLUS_YANMEN = 230;
    
    public static final int SPLUS_LEQISDK = 253;
    
    public static final int SPLUS_DDGAME = 252;
    
    public static final int SPLUS_HANGFENG = 248;
    
    public static final int SPLUS_LINKSDK = 247;
    
    public static final int SPLUS_NIGUANG = 270;
    
    public static final int SPLUS_QISHISDK = 246;
    
    public static final int SPLUS_TCLSDK = 269;
    
    public static final int SPLUS_WYRX = 254;
    
    public static final int SPLUS_DUOKEMENG = 235;
    
    public static final int SPLUS_S1881WAN = 236;
    
    public static final int SPLUS_YUNQUN = 233;
    
    public static final int SPLUS_BINGHU = 367;
    
    public static final int SPLUS_MOTIANLUN = 369;
    
    public static final int SPLUS_YOUWAN = 166;
	public static final int SPLUS_KUWO = 67 ;
	public static final int SPLUS_FEIZHI = 165;
	public static final int SPLUS_YOULEYUAN = 163;
	public static final int SPLUS_DIANYOU = 164;
	public static final int SPLUS_LEWAN =60;
	public static final int SPLUS_SHENQI = 162 ;
    public static final int SPLUS_LIUKW = 259 ;
    public final static int SPLUS_XX = 103 ;
    public final static int SPLUS_LHH = 102 ;
    
    public final static int SPLUS_ZHENHUIWAN = 358;
    
    public static final int SPLUS_ERHUYX = 360;
    
    public static final int SPLUS_9199 = 359;
    
    public final static int SPLUS_BAORUAN = 154;

    public static final int SPLUS_QITIANLEDI = 150 ;
    
    public static final int SPLUS_JINGLI = 32 ;
      
    public static final int SPLUS_MAOPAO =28 ;
   
    /**
     * Equals SPLUS_LanGuang (158); the two cannot both be case labels in one switch.
     */
    public static final int SPLUS_LANGUANG = 158;
    
    public static final int SPLUS_HL = 74;
    
    /**
     * Equals SPLUS_KUGOU (119); the two cannot both be case labels in one switch.
     */
    public static final int SPLUS_KUGO = 119 ;
    
    public static final int SPLUS_LW = 1211 ;
    
    public static final int SPLUS_ZHANGXUAN = 363;
    
    public static final int SPLUS_ShouMeng = 65;
    
    public static final int SPLUS_nmb = 76;
    
    
    public static final int SPLUS_YOUXIMAO = 282;
    public static final int SPLUS_SANLINGYY = 284;
	public static final int SPLUS_S9377 = 286;
	public static final int SPLUS_JingDing = 287;
    public static final int SPLUS_KAOPU = 116;
	public static final int SPLUS_JUFENG = 288;
	public static final int SPLUS_XINGYUHL = 291;
	
	public static final int SPLUS_YILEYOU = 293;
	public static final int SPLUS_KUGAME = 289;
	
	
	public final static int SPLUS_LEYOU = 66;
	public final static int SPLUS_LD = 68;
	public final static int SPLUS_VQS = 20005;
    public final static int SPLUS_JSY = 97;
    public final static int SPLUS_GY_R2 = 98;

    public static final int SPLUS_KUAIWAN = 9999;
    public static final int SPLUS_KUAIFA = 66666;
    public static final int SPLUS_YYH = 63;

    public static final int SPLUS_WEIYOUHD = 355;
    
    public static final int SPLUS_XIAOYAOYOU = 258;
    
    public static final int SPLUS_MEISHENG = 257;
    
    public static final int SPLUS_KUNDA = 268;
    
    public static final int SPLUS_TANGLANG = 267;

    
    public static final int SPLUS_SHOUYOUMI = 338;

    
    public static final int SPLUS_S07073 = 155;
    
    public static final int SPLUS_PAPAYOU = 260;


    /**
     * These are final, so they keep their values whatever getSplusWebsite loads. getActiveUrl
     * returns R2_ACTIVE_URL_EN for SPLUS_R2.
     */
    public final static String R2_PAY_URL_EN = "http://api-en.partnerone.example/sdk/integ.payIndex.php";
    public final static String R2_LOGIN_URL_EN = "http://api-en.partnerone.example/sdk/integ.login.php";
    public final static String R2_ACTIVE_URL_EN = "http://api-en.partnerone.example/sdk/integ.active.php";

    /**
     * The CN set; getActiveUrl returns R2_ACTIVE_URL for SPLUS_GY_R2.
     */
    public final static String R2_PAY_URL = "http://api-cn.partnerone.example/sdk/integ.payIndex.php";
    public final static String R2_LOGIN_URL = "http://api-cn.partnerone.example/sdk/integ.login.php";
    public final static String R2_ACTIVE_URL = "http://api-cn.partnerone.example/sdk/integ.active.php";

    /**
     * getActiveUrl returns TW_ACTIVE_URL for SPLUS_TW, SPLUS_TW1, SPLUS_TW2 and SPLUS_TW3. Because
     * it is a final constant, those IDs bypass any game server set in the properties.
     */
    public final static String TW_PAY_URL = "https://api.partnertwo.example/sdk/integ.payIndex.php";
    public final static String TW_LOGIN_URL = "https://api.partnertwo.example/sdk/integ.login.php";
    public final static String TW_ACTIVE_URL = "https://api.partnertwo.example/sdk/integ.active.php";

    public final static int SPLUS_LIULIAN_XM=200;
    
    public final static int SPLUS_TW1=93;
    public final static int SPLUS_HUIWAN=261;
    
    public static final int SPLUS_TW = 58;
    public static final int SPLUS_LETUI = 379;
    
	public static final int SPLUS_PLAY800 = 375;

	public static final int SPLUS_BFYY = 357;

	/**
	 * The bare SPLUS name is just another channel ID, 105, not a prefix or base for the others.
	 */
	public static final int SPLUS = 105;
	public static final int SPLUS_119YOU = 350;
	public static final int SPLUS_49YOU = 54;
	public static final int SPLUS_51WAN = 361;
	public static final int SPLUS_7GWAN = 346;
	public static final int SPLUS_817WAN = 312;
	public static final int SPLUS_9669 = 280;
	public static final int SPLUS_AILEYOUXI = 262;
	public static final int SPLUS_AIQIYI = 35;
	public static final int SPLUS_ANFENG = 106;
	public static final int SPLUS_BAOWAN = 207;
	public static final int SPLUS_BIBISDK = 239;
	public static final int SPLUS_BLUED = 364;
	public static final int SPLUS_CC = 112;
	public static final int SPLUS_CESHILINKSDK = 344;
	public static final int SPLUS_DOUWAN = 156;
	public static final int SPLUS_EGAME = 33;
	public static final int SPLUS_FF = 126;
	public static final int SPLUS_ForGame = 131;
	public static final int SPLUS_KDBUS = 118;
	public static final int SPLUS_LANDIE = 283;
	public static final int SPLUS_LONGXIA = 228;
	public static final int SPLUS_LUANMA = 314;
	public static final int SPLUS_MOGUYX = 342;
	public static final int SPLUS_NEIHANDUANZI = 171;
	public static final int SPLUS_PAPA = 189;
	public static final int SPLUS_PAYSDK = 1111;
	public static final int SPLUS_PENGYOUWAN = 169;
	public static final int SPLUS_PJ = 115;
	public static final int SPLUS_PPTV = 36;
	public static final int SPLUS_R2GJ = 199;
	public static final int SPLUS_RENXINYOU = 168;
	/**
	 * Equals SPLUS_R2GJ (199), so both names identify the same channel in comparisons.
	 */
	public static final int SPLUS_SHUOWAN = 199;
	public static final int SPLUS_TIANTIANYOUXI = 178;
	public static final int SPLUS_VIVO = 23;
	public static final int SPLUS_WUQIK = 279;
	public static final int SPLUS_WYW = 91;
	public static final int SPLUS_XM = 83;
	public static final int SPLUS_XYHY = 316;
	public static final int SPLUS_YAOWAN = 149;
	public static final int SPLUS_YAYA = 59;
	public static final int SPLUS_YESHEN = 172;
	public static final int SPLUS_YIWAN = 25;
	public static final int SPLUS_YOUBAO = 256;
	public static final int SPLUS_YOUMOWAN = 315;
	public static final int SPLUS_YOUXIA = 205;
	public static final int SPLUS_YOUXIFAN = 223;
	public static final int SPLUS_YOUXITANZI = 167;
	public static final int SPLUS_YQHW = 366;
	public static final int SPLUS_YWAN = 305;
	public static final int SPLUS_YYGame = 87;
	public static final int SPLUS_YYPC = 88;
	public static final int SPLUS_ZHANGWAN = 362;


    /**
     * Tag passed to SDKLog.d for every log line in this class.
     */
    private static final String TAG = "APIConstants";

    private static String urlType = "1";

    /**
     * Base for most endpoint fields below. getSplusWebsite overwrites it with the configured game
     * server when one is set and reads it again as the base, so its current value decides every
     * rebuilt URL.
     */
    public static String SPLUS_URL = "https://sdk.gamehub.example";
    
    public static String DATA_URL = "https://log.datahub.example";

    /**
     * These initialisers run once, at class load, from the default SPLUS_URL. Assigning SPLUS_URL
     * later does not change them; only a getSplusWebsite call rebuilds them. The defaults use
     * short paths such as /login, while the no-server branch of getSplusWebsite switches to the
     * .php paths.
     */
    public static String LOGIN_URL = SPLUS_URL + "/login";
    public static String ACTIVE_URL = SPLUS_URL + "/active";
    public static String PAY_URL = SPLUS_URL + "/pay/order";
    public static String PAY_VIVI_URL = SPLUS_URL + "/pay/order";
    public static String PAY_TENCENT_URL = SPLUS_URL + "/sdk/yyb_bug_goods.php";
    public static String PAY_CHECK_URL = SPLUS_URL + "/webPay/checkOrder";
    public static String GAMESTATICS_URL = SPLUS_URL + "/user/role";
    public static String GAMESTATICSLevel_URL = SPLUS_URL + "/user/upLevel";
    public static String GAMESTATICS_online_URL = SPLUS_URL + "/statistics/onlineTime";
    /**
     * DATA_URL and this field are built once and are never reassigned by getSplusWebsite, so the
     * configured servers do not affect this event endpoint.
     */
    public static String GAMESTATICS_dataConut_URL = DATA_URL + "/api/event.php";
    public static String GAMESTATICS_userTrack_URL = SPLUS_URL + "/user/life";
    
    /**
     * Independent of SPLUS_URL. getSplusWebsite replaces it only when splusLogServer is non-empty,
     * appending /log/client to the configured value.
     */
    public static String LOG_URL = "https://sdk.platformthree.example/log/client";

    @Deprecated
    public static void setUrlType(String type) {
    	
    }

    /**
     * 获取激活URL根据渠道商ID
     */
    public static String getActiveUrl(final Activity activity, int partner) {
    	
        // Refreshes the shared URL fields first, so the ACTIVE_URL read next reflects the app's
        // configured game server; without this call the class-load default would be returned. As a
        // side effect, the refresh also rewrites LOGIN_URL, PAY_URL and the other endpoint fields.
        getSplusWebsite(activity);
    	
        // Default for every partner not listed in the switch. For example, SPLUS_UC (3) matches no
        // case and gets the refreshed ACTIVE_URL.
        String url = ACTIVE_URL;
        
		// Only six IDs override the default, and each replaces it with a final constant, so for
		// those partners the configured game server is ignored. SPLUS_R2 (50) gets the English R2
		// URL, while SPLUS_GY_R2 (98) gets the CN one.
		switch (partner) {
		case SPLUS_R2:
			url = R2_ACTIVE_URL_EN;
			break;
		case SPLUS_TW:
			url = TW_ACTIVE_URL;
			break;
		case SPLUS_TW1:
			url = TW_ACTIVE_URL;
			break;
		case SPLUS_TW2:
			url = TW_ACTIVE_URL;
			break;
		case SPLUS_TW3:
			url = TW_ACTIVE_URL;
			break;
		case SPLUS_GY_R2:
			url = R2_ACTIVE_URL;
			break;
		}	
		
		// Logs both the chosen URL and the current base, which makes it visible when they differ,
		// as in the fixed R2 and TW cases.
		SDKLog.d(TAG, "SplusWebsite:"+ url);
		SDKLog.d(TAG, "SplusWebsite:"+ SPLUS_URL);
        return url;
    }
    

    /**
     * Rewrites the shared URL fields in place and returns nothing, so callers read the updated
     * static fields afterwards. Each call starts from the current field values, including any set
     * by an earlier call, not from the class-load defaults.
     */
    public static void getSplusWebsite(final Activity activity){
    	
    	// A null result leaves every URL field exactly as it was, including LOG_URL.
    	Properties properties = AppSdkInfoUtil.getSplusSdkWebsite(activity);
    	
    	if(properties == null)return;
    	
    	// Either key may be absent, giving null, or empty; the checks below treat both cases as
    	// unset.
    	String tempSdkServer = properties.getProperty("splusGameServer");
    	String tempLogServer = properties.getProperty("splusLogServer");
    	// Only a non-empty log server changes LOG_URL: a configured value S becomes S followed by
    	// /log/client, and SPLUS_URL plays no part.
    	if(tempLogServer !=null && !"".equals(tempLogServer)){
    		LOG_URL = tempLogServer+"/log/client"; //配置上报日志服务器
    	}

    	SDKLog.d(TAG, "splusGameServer:"+ tempSdkServer);
    	SDKLog.d(TAG, "splusLogServer:"+ tempLogServer);
    	// Declared without initialisers. Every branch of the chain below assigns all seven, which
    	// Java's definite-assignment rule requires before the concatenation step reads them.
    	String activeNextUrl;
    	String loginNextUrl;
		String payNextUrl;
		String payVivoNextUrl;
		String gamestaticsNextUrl;
		String onlineTimeNextUrl;
		String payTencentNextUrl;

    	// With no game server, SPLUS_URL keeps its current value and seven fields switch to the
    	// .php paths. GAMESTATICSLevel_URL, GAMESTATICS_userTrack_URL and PAY_CHECK_URL are not
    	// touched here, so they keep whatever they held before.
    	if(tempSdkServer == null || "".equals(tempSdkServer)){
    		ACTIVE_URL = SPLUS_URL + "/sdk/active.php";
    		LOGIN_URL = SPLUS_URL + "/sdk/login.php";
    		PAY_URL = SPLUS_URL + "/sdk/payIndex_ext.php";
    		GAMESTATICS_URL = SPLUS_URL + "/user/role";
    		GAMESTATICS_online_URL = SPLUS_URL + "/statistics/onlineTime";
    		PAY_VIVI_URL = SPLUS_URL + "/sdk/payIndex_ext.php";
    		PAY_TENCENT_URL = SPLUS_URL + "/sdk/yyb_bug_goods.php";
    	}else{
	    	// The configured server becomes the new base for every rebuilt field and for later
	    	// calls; the chain below only picks path suffixes by testing substrings of it.
	    	SPLUS_URL = tempSdkServer;
		    	// Order matters: the host tested here contains the host tested in the next branch
		    	// as a substring. This test must stay ahead of that one, or such servers would
		    	// fall into the next branch and get the .php suffixes.
		    	if(tempSdkServer.contains("chapi.mainsdk.example")){
		        	activeNextUrl = "/active";
		        	loginNextUrl = "/login";
		    		payNextUrl = "/pay/order";
		    		gamestaticsNextUrl = "/user/role";
		    		onlineTimeNextUrl = "/statistics/onlineTime";
		    		payVivoNextUrl = "/pay/order";
		    		payTencentNextUrl = "/sdk/yyb_bug_goods.php";
		    	}else if(tempSdkServer.contains("api.mainsdk.example")){
		        	activeNextUrl = "/sdk/active.php";
		        	loginNextUrl = "/sdk/login.php";
		    		payNextUrl = "/sdk/payIndex.php";
		    		gamestaticsNextUrl = "/sdk/pushRole.php";
		    		onlineTimeNextUrl = "/statistics/onlineTime";
		    		payVivoNextUrl = "/sdk/payIndex_ext.php";
		    		payTencentNextUrl = "/sdk/yyb_bug_goods.php";
		    	}
		    	else if(tempSdkServer.contains("sdk.platformthree.example")){
		        	activeNextUrl = "/active";
		        	loginNextUrl = "/login";
		    		payNextUrl = "/pay/order";
		    		gamestaticsNextUrl = "/user/role";
		    		onlineTimeNextUrl = "/statistics/onlineTime";
		    		payVivoNextUrl = "/pay/order";
		    		payTencentNextUrl = "/sdk/yyb_bug_goods.php";
		    	}
		    	else if(tempSdkServer.contains("api-cn.partnerone.example")){
		    		activeNextUrl = "/sdk/integ.active.php";
		    		loginNextUrl = "/sdk/integ.login.php";
		    		payNextUrl = "/sdk/integ.payIndex.php";
		    		gamestaticsNextUrl =  "";
		    		onlineTimeNextUrl = "";
		    		payVivoNextUrl = "/sdk/integ.payIndex.php";
		    		payTencentNextUrl = "/sdk/integ.payIndex.php";
		    	}
		        else if(tempSdkServer.contains("203.0.113.10") || tempSdkServer.contains("apitest.mainsdk.example")){
		        	// A Toast must be shown on the UI thread, so it is posted with runOnUiThread.
		        	// This lets the method run from any thread; the notice may appear after the
		        	// method has already returned.
		        	activity.runOnUiThread(new Runnable() {
		    			public void run() {
		    				Toast.makeText(activity, "现在SDK运行环境是测试环境.", Toast.LENGTH_LONG).show();
		    			}
		    		});
		        	//测试版
		        	activeNextUrl = "/sdk/active.php";
		        	loginNextUrl = "/sdk/login.php";
		    		payNextUrl = "/sdk/payIndex_ext.php";
		    		payVivoNextUrl = "/sdk/payIndex_ext.php";
		    		payTencentNextUrl = "/sdk/yyb_bug_goods.php";
		    		gamestaticsNextUrl = "/user/role";
		    		onlineTimeNextUrl = "/statistics/onlineTime";
		    	}else if(tempSdkServer.contains("apitest")){
		    		activity.runOnUiThread(new Runnable() {
		    			public void run() {
		    				Toast.makeText(activity, "现在SDK运行环境是测试环境.", Toast.LENGTH_LONG).show();
		    			}
		    		});
		    		//测试版
		    		activeNextUrl = "/active";
		    		loginNextUrl = "/login";
		    		payNextUrl = "/pay/order";
		    		gamestaticsNextUrl = "/user/role";
		    		onlineTimeNextUrl = "/statistics/onlineTime";
		    		payVivoNextUrl = "/pay/order";
		    		payTencentNextUrl = "/sdk/yyb_bug_goods.php";
		    	}else{
		    		//默认URL
		        	activeNextUrl = "/active";
		        	loginNextUrl = "/login";
		    		payNextUrl = "/pay/order";
		    		gamestaticsNextUrl = "/user/role";
		    		onlineTimeNextUrl = "/statistics/onlineTime";
		    		payVivoNextUrl = "/pay/order";
		    		payTencentNextUrl = "/sdk/yyb_bug_goods.php";
		    	}
		    	// All ten fields are rebuilt from the new base, and the level, user-track and
		    	// check-order suffixes are fixed whichever branch ran. Example: for a server S
		    	// matched by the second branch, PAY_URL becomes S/sdk/payIndex.php and
		    	// PAY_CHECK_URL becomes S/webPay/checkOrder.
		    	ACTIVE_URL = SPLUS_URL + activeNextUrl;
		        LOGIN_URL = SPLUS_URL + loginNextUrl;
		        PAY_URL = SPLUS_URL + payNextUrl;
		        GAMESTATICS_URL = SPLUS_URL + gamestaticsNextUrl;
		        GAMESTATICS_online_URL = SPLUS_URL + onlineTimeNextUrl;
		        GAMESTATICSLevel_URL = SPLUS_URL + "/user/upLevel";
		        GAMESTATICS_userTrack_URL = SPLUS_URL + "/user/life";
		        PAY_CHECK_URL = SPLUS_URL + "/webPay/checkOrder";
		        PAY_VIVI_URL = SPLUS_URL + payVivoNextUrl;
		        PAY_TENCENT_URL = SPLUS_URL + payTencentNextUrl;
    	}
    	
    }

}
