package com.galvitor.footballtycoon2;

/** Application-level resource identifiers. */
public final class R {
  private R() {}

  /** Animation resource identifiers. */
  public static final class anim {
    private anim() {}

    public static final int bonus_slide_down = 2130771980;

    public static final int button_anim_slide_down = 2130771993;

    public static final int button_anim_slide_up = 2130771994;

    public static final int event_slide_down = 2130771999;

    public static final int event_slide_left = 2130772000;

    public static final int event_slide_right = 2130772001;

    public static final int event_slide_up = 2130772002;

    public static final int hand_slide_down = 2130772004;

    public static final int panel_dismiss = 2130772020;

    public static final int scale_down = 2130772021;

    public static final int scale_up = 2130772022;

    public static final int slide_down = 2130772023;

    public static final int slide_in_top = 2130772024;

    public static final int slide_up = 2130772025;

    public static final int zoom_in = 2130772026;

    public static final int zoom_in_quick = 2130772027;

    public static final int zoom_out = 2130772028;
  }

  /** Custom attribute resource identifiers. */
  public static final class attr {
    private attr() {}

    public static final int drawable = 2130903435;

    public static final int fontFamily = 2130903552;

    public static final int fsiconGravity = 2130903567;

    public static final int fsiconPadding = 2130903568;

    public static final int fsiconsize = 2130903569;

    public static final int fspadding = 2130903570;

    public static final int fstext = 2130903571;

    public static final int fstextAlignment = 2130903572;

    public static final int fstextsize = 2130903573;

    public static final int outlineColor = 2130903933;

    public static final int outlineSize = 2130903934;
  }

  /** Color resource identifiers. */
  public static final class color {
    private color() {}

    public static final int CHAT_CELL_COLOR = 2131034112;

    public static final int COLOUR_ABILITY_PROGRESS_BAR = 2131034113;

    public static final int COLOUR_ABILITY_PROGRESS_BAR_MAX = 2131034114;

    public static final int COLOUR_ABILITY_PROGRESS_RIM = 2131034115;

    public static final int COLOUR_ABILITY_PROGRESS_UNDERLAY = 2131034116;

    public static final int COLOUR_PANEL_BACKGROUND = 2131034117;

    public static final int COLOUR_PANEL_HEADER_BACKGROUND = 2131034118;

    public static final int COLOUR_PASTEL_GREEN_DARKER = 2131034119;

    public static final int COLOUR_PASTEL_GREEN_LIGHT = 2131034120;

    public static final int COLOUR_PASTEL_ORANGE = 2131034121;

    public static final int COLOUR_PASTEL_RED = 2131034122;

    public static final int COLOUR_PASTEL_YELLOW = 2131034123;

    public static final int COLOUR_PEN_COMP_BUTTON_BACK = 2131034124;

    public static final int COLOUR_PROGRESS_BAR_BACKGROUND = 2131034125;

    public static final int COLOUR_ROLE_AT = 2131034126;

    public static final int COLOUR_ROLE_DF = 2131034127;

    public static final int COLOUR_ROLE_GK = 2131034128;

    public static final int COLOUR_ROLE_MD = 2131034129;

    public static final int COLOUR_ROLE_MG = 2131034130;

    public static final int COLOUR_ROLE_SUB = 2131034131;

    public static final int COLOUR_ROW_EVEN = 2131034132;

    public static final int COLOUR_ROW_EVEN_ALPHA30 = 2131034133;

    public static final int COLOUR_ROW_ODD = 2131034134;

    public static final int COLOUR_ROW_ODD_ALPHA30 = 2131034135;

    public static final int COLOUR_TEXT_MONEY_GREEN = 2131034136;

    public static final int COLOUR_TEXT_MONEY_RED = 2131034137;

    public static final int COLOUR_TEXT_NORMAL = 2131034138;

    public static final int COLOUR_TEXT_NORMAL_DULL = 2131034139;

    public static final int COLOUR_TEXT_NORMAL_VERY_DULL = 2131034140;

    public static final int COLOUR_TEXT_USER_HIGHLIGHT = 2131034141;

    public static final int COLOUR_TEXT_USER_HIGHLIGHT_DULL = 2131034142;

    public static final int COLOUR_WHITE_90 = 2131034143;

    public static final int COLOUR_WHITE_ALPHA10 = 2131034144;

    public static final int COLOUR_WHITE_ALPHA20 = 2131034145;

    public static final int COLOUR_WHITE_ALPHA30 = 2131034146;

    public static final int COLOUR_WHITE_ALPHA50 = 2131034147;

    public static final int COLOUR_WHITE_ALPHA60 = 2131034148;

    public static final int FSBUTTON_BACK_COLOR = 2131034149;

    public static final int HEADER_BACK_COLOR = 2131034150;

    public static final int NEG_COLOUR_ABILITY_PROGRESS_BAR_BLUE = 2131034151;

    public static final int NEG_COLOUR_ABILITY_PROGRESS_BAR_RED = 2131034152;

    public static final int NEG_COLOUR_ABILITY_PROGRESS_RIM = 2131034153;

    public static final int SEASON_SUMMARY_ROW_0 = 2131034154;

    public static final int SEASON_SUMMARY_ROW_1 = 2131034155;

    public static final int SEASON_SUMMARY_ROW_2 = 2131034156;

    public static final int SUBHEADER_BACK_COLOR = 2131034157;

    public static final int alertMessage = 2131034185;

    public static final int backTransparent1 = 2131034188;

    public static final int backTransparent2 = 2131034189;

    public static final int black = 2131034194;

    public static final int colorTransparent = 2131034207;

    public static final int darkGray = 2131034219;

    public static final int darkRed = 2131034220;

    public static final int descrColor = 2131034221;

    public static final int dialogback = 2131034260;

    public static final int firstPos = 2131034267;

    public static final int gradientGray = 2131034270;

    public static final int gradientWhite = 2131034271;

    public static final int green = 2131034272;

    public static final int highlightBottomRows = 2131034273;

    public static final int highlightTopRows = 2131034274;

    public static final int lightGray = 2131034277;

    public static final int progress = 2131034939;

    public static final int purple_200 = 2131034940;

    public static final int purple_500 = 2131034941;

    public static final int purple_700 = 2131034942;

    public static final int red = 2131034943;

    public static final int selectedBackTransparent = 2131034950;

    public static final int teal_200 = 2131034957;

    public static final int teal_700 = 2131034958;

    public static final int titleColor = 2131034959;

    public static final int transparent = 2131034962;

    public static final int transparentWhite = 2131034963;

    public static final int transparentWhiteDeep = 2131034964;

    public static final int transparentWhiteHeader = 2131034965;

    public static final int white = 2131034966;

    public static final int yellow = 2131034967;
  }

  /** Drawable resource identifiers. */
  public static final class drawable {
    private drawable() {}

    public static final int achievement = 2131165303;

    public static final int achievement_border = 2131165304;

    public static final int addflat = 2131165305;

    public static final int addwhite = 2131165306;

    public static final int afg = 2131165307;

    public static final int agent = 2131165308;

    public static final int aho = 2131165309;

    public static final int alb = 2131165310;

    public static final int alert_message = 2131165311;

    public static final int alg = 2131165312;

    public static final int and = 2131165313;

    public static final int ang = 2131165314;

    public static final int ant = 2131165315;

    public static final int appicon = 2131165316;

    public static final int appstore = 2131165317;

    public static final int appstorefader = 2131165318;

    public static final int arg = 2131165319;

    public static final int arm = 2131165320;

    public static final int arrowrightdoublewhite = 2131165321;

    public static final int aru = 2131165322;

    public static final int asa = 2131165323;

    public static final int assists = 2131165324;

    public static final int aus = 2131165325;

    public static final int aut = 2131165326;

    public static final int available = 2131165327;

    public static final int aze = 2131165330;

    public static final int backarrow = 2131165331;

    public static final int background = 2131165332;

    public static final int background2 = 2131165333;

    public static final int backgroundmainmenu = 2131165334;

    public static final int backwhite = 2131165335;

    public static final int badge = 2131165336;

    public static final int badgeball = 2131165337;

    public static final int badgecrown = 2131165338;

    public static final int badgeshieldleft = 2131165339;

    public static final int badgeshieldright = 2131165340;

    public static final int badgetext0 = 2131165341;

    public static final int badgetext1 = 2131165342;

    public static final int badgetext10 = 2131165343;

    public static final int badgetext11 = 2131165344;

    public static final int badgetext12 = 2131165345;

    public static final int badgetext13 = 2131165346;

    public static final int badgetext14 = 2131165347;

    public static final int badgetext2 = 2131165348;

    public static final int badgetext3 = 2131165349;

    public static final int badgetext4 = 2131165350;

    public static final int badgetext5 = 2131165351;

    public static final int badgetext6 = 2131165352;

    public static final int badgetext7 = 2131165353;

    public static final int badgetext8 = 2131165354;

    public static final int badgetext9 = 2131165355;

    public static final int bah = 2131165356;

    public static final int ban = 2131165357;

    public static final int bar = 2131165358;

    public static final int basketballsupericon2 = 2131165359;

    public static final int bdi = 2131165360;

    public static final int beers = 2131165361;

    public static final int bel = 2131165362;

    public static final int ben = 2131165363;

    public static final int ber = 2131165364;

    public static final int bet = 2131165365;

    public static final int bhu = 2131165366;

    public static final int bid = 2131165367;

    public static final int bid1 = 2131165368;

    public static final int bih = 2131165369;

    public static final int biz = 2131165370;

    public static final int blr = 2131165371;

    public static final int bol = 2131165372;

    public static final int boot0 = 2131165373;

    public static final int boot1 = 2131165374;

    public static final int boot10 = 2131165375;

    public static final int boot11 = 2131165376;

    public static final int boot12 = 2131165377;

    public static final int boot2 = 2131165378;

    public static final int boot3 = 2131165379;

    public static final int boot4 = 2131165380;

    public static final int boot5 = 2131165381;

    public static final int boot6 = 2131165382;

    public static final int boot7 = 2131165383;

    public static final int boot8 = 2131165384;

    public static final int boot9 = 2131165385;

    public static final int bootdefault = 2131165386;

    public static final int bot = 2131165387;

    public static final int boxingsupericon = 2131165388;

    public static final int bra = 2131165389;

    public static final int brn = 2131165390;

    public static final int bru = 2131165391;

    public static final int bul = 2131165400;

    public static final int bur = 2131165401;

    public static final int caf = 2131165402;

    public static final int calendar = 2131165403;

    public static final int cam = 2131165404;

    public static final int can = 2131165405;

    public static final int cards = 2131165406;

    public static final int careermedal = 2131165407;

    public static final int cashdown = 2131165408;

    public static final int cashup = 2131165409;

    public static final int cay = 2131165410;

    public static final int cgo = 2131165411;

    public static final int cha = 2131165412;

    public static final int chat_bubble_sent = 2131165413;

    public static final int chatbackground = 2131165414;

    public static final int chi = 2131165415;

    public static final int chn = 2131165416;

    public static final int civ = 2131165417;

    public static final int cleansheet = 2131165418;

    public static final int clock = 2131165419;

    public static final int clubwhite = 2131165420;

    public static final int cmr = 2131165421;

    public static final int cod = 2131165422;

    public static final int coinsavg = 2131165423;

    public static final int coinslarge = 2131165424;

    public static final int coinssmall = 2131165425;

    public static final int cok = 2131165426;

    public static final int col = 2131165427;

    public static final int colourbadgered = 2131165428;

    public static final int colourbadgeyellow = 2131165429;

    public static final int colourchatend = 2131165430;

    public static final int colourchatstart = 2131165431;

    public static final int colourcross = 2131165432;

    public static final int colouredit = 2131165433;

    public static final int colourfan = 2131165434;

    public static final int colourfinish1 = 2131165435;

    public static final int colourfinish2 = 2131165436;

    public static final int colourfinish3 = 2131165437;

    public static final int colourfloppydisk = 2131165438;

    public static final int colourfloppydiskback = 2131165439;

    public static final int colourfloppydiskplain = 2131165440;

    public static final int colourmoney = 2131165441;

    public static final int colourphone = 2131165442;

    public static final int colourphonered = 2131165443;

    public static final int colourprogressbarenergy = 2131165444;

    public static final int colourrank = 2131165445;

    public static final int colourtick = 2131165446;

    public static final int colourupgrades = 2131165447;

    public static final int com = 2131165448;

    public static final int contract = 2131165468;

    public static final int cornertick1 = 2131165469;

    public static final int cornertick2 = 2131165470;

    public static final int cpv = 2131165471;

    public static final int crc = 2131165472;

    public static final int cro = 2131165473;

    public static final int cross = 2131165474;

    public static final int crossflat = 2131165475;

    public static final int crosswhite = 2131165476;

    public static final int cub = 2131165477;

    public static final int cup = 2131165478;

    public static final int custom_progress_bar_white = 2131165479;

    public static final int custom_progress_bar_white_transparent = 2131165480;

    public static final int cyp = 2131165481;

    public static final int cze = 2131165482;

    public static final int dealmarker = 2131165483;

    public static final int den = 2131165484;

    public static final int dji = 2131165490;

    public static final int dma = 2131165491;

    public static final int dna = 2131165492;

    public static final int dom = 2131165493;

    public static final int download = 2131165494;

    public static final int draw = 2131165495;

    public static final int ecu = 2131165496;

    public static final int editor = 2131165497;

    public static final int editordownload = 2131165498;

    public static final int egy = 2131165499;

    public static final int email = 2131165500;

    public static final int emailwhite = 2131165501;

    public static final int endorse = 2131165502;

    public static final int endorseaftershave = 2131165503;

    public static final int endorseairplane = 2131165504;

    public static final int endorsebodybuild = 2131165505;

    public static final int endorsecereal = 2131165506;

    public static final int endorsechocolate = 2131165507;

    public static final int endorsecoffee = 2131165508;

    public static final int endorsecondom = 2131165509;

    public static final int endorsecrisps = 2131165510;

    public static final int endorsedrink = 2131165511;

    public static final int endorsefood = 2131165512;

    public static final int endorsegamble = 2131165513;

    public static final int endorsegames = 2131165514;

    public static final int endorseheadphones = 2131165515;

    public static final int endorsemotor = 2131165516;

    public static final int endorseshaver = 2131165517;

    public static final int endorsesocialmedia = 2131165518;

    public static final int endorsesports = 2131165519;

    public static final int endorsetoothbrush = 2131165520;

    public static final int endorsewatch = 2131165521;

    public static final int endorsewater = 2131165522;

    public static final int eng = 2131165523;

    public static final int equipment = 2131165524;

    public static final int eri = 2131165525;

    public static final int esa = 2131165526;

    public static final int esp = 2131165527;

    public static final int est = 2131165528;

    public static final int eth = 2131165529;

    public static final int europeflag = 2131165530;

    public static final int europemap = 2131165531;

    public static final int euros_background_2 = 2131165532;

    public static final int eventabortion = 2131165533;

    public static final int eventabuse = 2131165534;

    public static final int eventaccelerate = 2131165535;

    public static final int eventangry = 2131165536;

    public static final int eventauctionbid = 2131165537;

    public static final int eventautograph = 2131165538;

    public static final int eventautographdonate = 2131165539;

    public static final int eventautographsell = 2131165540;

    public static final int eventbaby = 2131165541;

    public static final int eventbasketball = 2131165542;

    public static final int eventbeer = 2131165543;

    public static final int eventbike = 2131165544;

    public static final int eventbin = 2131165545;

    public static final int eventblackmail = 2131165546;

    public static final int eventbook = 2131165547;

    public static final int eventbraces0 = 2131165548;

    public static final int eventbraces1 = 2131165549;

    public static final int eventbraces2 = 2131165550;

    public static final int eventbusinessclass = 2131165551;

    public static final int eventcctv = 2131165552;

    public static final int eventcharity = 2131165553;

    public static final int eventchat = 2131165554;

    public static final int eventcinema = 2131165555;

    public static final int eventclinic = 2131165556;

    public static final int eventclubbing = 2131165557;

    public static final int eventcoffin = 2131165558;

    public static final int eventcomedy = 2131165559;

    public static final int eventconfused = 2131165560;

    public static final int eventcontactlens = 2131165561;

    public static final int eventcontract = 2131165562;

    public static final int eventcriminal = 2131165563;

    public static final int eventcrowbar = 2131165564;

    public static final int eventcrypto = 2131165565;

    public static final int eventdarts = 2131165566;

    public static final int eventdefense = 2131165567;

    public static final int eventdeliverytruck = 2131165568;

    public static final int eventdoctorfemale = 2131165569;

    public static final int eventdoctormale = 2131165570;

    public static final int eventdoubt = 2131165571;

    public static final int eventdrugtest = 2131165572;

    public static final int eventeconomyclass = 2131165573;

    public static final int eventexit = 2131165574;

    public static final int eventfaceangry = 2131165575;

    public static final int eventfaceevil = 2131165576;

    public static final int eventfacemad = 2131165577;

    public static final int eventfingerpoint = 2131165578;

    public static final int eventfirstclass = 2131165579;

    public static final int eventflowers = 2131165580;

    public static final int eventfood = 2131165581;

    public static final int eventfootball = 2131165582;

    public static final int eventgamepad = 2131165583;

    public static final int eventgetwellcard = 2131165584;

    public static final int eventgiftaverage1 = 2131165585;

    public static final int eventgiftaverage2 = 2131165586;

    public static final int eventgiftlarge1 = 2131165587;

    public static final int eventgiftlarge2 = 2131165588;

    public static final int eventgiftluxury1 = 2131165589;

    public static final int eventgiftluxury2 = 2131165590;

    public static final int eventgiftsmall1 = 2131165591;

    public static final int eventgiftsmall2 = 2131165592;

    public static final int eventgoldbar = 2131165593;

    public static final int eventgoldbars = 2131165594;

    public static final int eventgolf = 2131165595;

    public static final int eventhacker = 2131165596;

    public static final int eventhairshave = 2131165597;

    public static final int eventhairtransplant = 2131165598;

    public static final int eventhappy = 2131165599;

    public static final int eventheartbreak = 2131165600;

    public static final int eventheartbroken = 2131165601;

    public static final int eventhearthug = 2131165602;

    public static final int eventhorserace = 2131165603;

    public static final int eventhospital1 = 2131165604;

    public static final int eventhospital2 = 2131165605;

    public static final int eventhospital3 = 2131165606;

    public static final int eventhospital4 = 2131165607;

    public static final int eventinjury = 2131165608;

    public static final int eventinternational = 2131165609;

    public static final int eventjerseyframe = 2131165610;

    public static final int eventjester = 2131165611;

    public static final int eventjury = 2131165612;

    public static final int eventkarting = 2131165613;

    public static final int eventknife = 2131165614;

    public static final int eventlasereye = 2131165615;

    public static final int eventlaw = 2131165616;

    public static final int eventlistadd = 2131165617;

    public static final int eventlistremove = 2131165618;

    public static final int eventlocal = 2131165619;

    public static final int eventmagazine = 2131165620;

    public static final int eventmarry1 = 2131165621;

    public static final int eventmarry2 = 2131165622;

    public static final int eventmarry3 = 2131165623;

    public static final int eventmarry4 = 2131165624;

    public static final int eventmeal = 2131165625;

    public static final int eventmental = 2131165626;

    public static final int eventmiddlefinger = 2131165627;

    public static final int eventmoneygive = 2131165628;

    public static final int eventmoneyhold = 2131165629;

    public static final int eventmoneyloss = 2131165630;

    public static final int eventmoveup = 2131165631;

    public static final int eventmoviecamera = 2131165632;

    public static final int eventmusic = 2131165633;

    public static final int eventnewspaper = 2131165634;

    public static final int eventno = 2131165635;

    public static final int eventnopc = 2131165636;

    public static final int eventopenletter = 2131165637;

    public static final int eventpaintball = 2131165638;

    public static final int eventpedalbike = 2131165639;

    public static final int eventpetgroom = 2131165640;

    public static final int eventphone = 2131165641;

    public static final int eventphysical = 2131165642;

    public static final int eventpills = 2131165643;

    public static final int eventplayerbest = 2131165644;

    public static final int eventplayerdevelop = 2131165645;

    public static final int eventpolice = 2131165646;

    public static final int eventpool = 2131165647;

    public static final int eventpopular = 2131165648;

    public static final int eventproposal = 2131165649;

    public static final int eventpunch = 2131165650;

    public static final int eventregional = 2131165651;

    public static final int eventrestaurant = 2131165652;

    public static final int eventrun = 2131165653;

    public static final int eventsaynothing = 2131165654;

    public static final int eventschoolelite = 2131165655;

    public static final int eventschoolprivate = 2131165656;

    public static final int eventschoolpublic = 2131165657;

    public static final int eventseperate = 2131165658;

    public static final int eventshow = 2131165659;

    public static final int eventsignedpicture = 2131165660;

    public static final int eventsilence = 2131165661;

    public static final int eventsnooker = 2131165662;

    public static final int eventsocialmedia = 2131165663;

    public static final int eventsquadstatus = 2131165664;

    public static final int eventstonerepair = 2131165665;

    public static final int eventsurgery = 2131165666;

    public static final int eventsurrender = 2131165667;

    public static final int eventtennis = 2131165668;

    public static final int eventtheater = 2131165669;

    public static final int eventthink = 2131165670;

    public static final int eventtv = 2131165671;

    public static final int eventtvad = 2131165672;

    public static final int eventunknown = 2131165673;

    public static final int eventupload = 2131165674;

    public static final int eventusfooty = 2131165675;

    public static final int eventvet1 = 2131165676;

    public static final int eventvet2 = 2131165677;

    public static final int eventvet3 = 2131165678;

    public static final int eventvet4 = 2131165679;

    public static final int eventvideo = 2131165680;

    public static final int eventvirus = 2131165681;

    public static final int eventvirusscan = 2131165682;

    public static final int eventwallet = 2131165683;

    public static final int eventwin = 2131165684;

    public static final int eventyes = 2131165685;

    public static final int execbox = 2131165686;

    public static final int exit = 2131165687;

    public static final int fans = 2131165688;

    public static final int favorite = 2131165689;

    public static final int fij = 2131165690;

    public static final int filterwhite = 2131165691;

    public static final int fin = 2131165692;

    public static final int finishflag = 2131165693;

    public static final int footballowner2icon = 2131165694;

    public static final int footballsuperstar2icon = 2131165695;

    public static final int footytycoonicon = 2131165696;

    public static final int formation = 2131165697;

    public static final int fra = 2131165698;

    public static final int fro = 2131165699;

    public static final int fsm = 2131165700;

    public static final int gab = 2131165701;

    public static final int gam = 2131165702;

    public static final int gamecenter = 2131165703;

    public static final int gameupgrade = 2131165704;

    public static final int gbr = 2131165705;

    public static final int gbs = 2131165706;

    public static final int genericflagwhite = 2131165707;

    public static final int geo = 2131165708;

    public static final int geq = 2131165709;

    public static final int ger = 2131165710;

    public static final int gha = 2131165711;

    public static final int gift = 2131165712;

    public static final int giftmoney = 2131165713;

    public static final int gifttime = 2131165714;

    public static final int goal = 2131165715;

    public static final int goalborder = 2131165716;

    public static final int goalnet = 2131165717;

    public static final int goldenball = 2131165718;

    public static final int goldenboot = 2131165719;

    public static final int golfsuperstar2icon = 2131165720;

    public static final int gradient_button1_l = 2131165723;

    public static final int grave1 = 2131165724;

    public static final int grave2 = 2131165725;

    public static final int gre = 2131165726;

    public static final int grn = 2131165727;

    public static final int gua = 2131165728;

    public static final int gui = 2131165729;

    public static final int gum = 2131165730;

    public static final int guy = 2131165731;

    public static final int hai = 2131165732;

    public static final int halfbottom = 2131165733;

    public static final int halftime = 2131165734;

    public static final int halftop = 2131165735;

    public static final int halloffame = 2131165736;

    public static final int handleftprogress = 2131165737;

    public static final int handleftprogressred = 2131165738;

    public static final int handrightprogress = 2131165739;

    public static final int handshake = 2131165740;

    public static final int happyexp = 2131165741;

    public static final int happymoney = 2131165742;

    public static final int headability = 2131165743;

    public static final int headfooty = 2131165744;

    public static final int headinvest = 2131165745;

    public static final int headlife = 2131165746;

    public static final int headmoney = 2131165747;

    public static final int headmsg = 2131165748;

    public static final int headrelationship = 2131165749;

    public static final int headsave = 2131165750;

    public static final int headshop = 2131165751;

    public static final int hearts = 2131165752;

    public static final int hkg = 2131165753;

    public static final int homewhite = 2131165754;

    public static final int hon = 2131165755;

    public static final int hourglass = 2131165756;

    public static final int hun = 2131165757;

    public static final int ic_at = 2131165759;

    public static final int ic_dc = 2131165762;

    public static final int ic_dl = 2131165763;

    public static final int ic_dr = 2131165764;

    public static final int ic_equal = 2131165765;

    public static final int ic_gk = 2131165766;

    public static final int ic_launcher = 2131165768;

    public static final int ic_launcher_background = 2131165769;

    public static final int ic_launcher_round = 2131165770;

    public static final int ic_mc = 2131165774;

    public static final int ic_mg = 2131165775;

    public static final int ic_ml = 2131165776;

    public static final int ic_mr = 2131165777;

    public static final int ic_multiply = 2131165782;

    public static final int iconleftchevronwhite = 2131165784;

    public static final int iconrightchevronwhite = 2131165785;

    public static final int img = 2131165786;

    public static final int img_1 = 2131165787;

    public static final int ina = 2131165788;

    public static final int ind = 2131165789;

    public static final int info = 2131165790;

    public static final int information = 2131165791;

    public static final int infowhite = 2131165792;

    public static final int injury = 2131165793;

    public static final int interestpercent = 2131165794;

    public static final int intro1 = 2131165795;

    public static final int intro2 = 2131165796;

    public static final int intro3 = 2131165797;

    public static final int intro4 = 2131165798;

    public static final int intro5 = 2131165799;

    public static final int investbar = 2131165800;

    public static final int investcasino = 2131165801;

    public static final int investcoffee = 2131165802;

    public static final int investdriverange = 2131165803;

    public static final int investfashon = 2131165804;

    public static final int investfootballteam = 2131165805;

    public static final int investfootypitch = 2131165806;

    public static final int investfutsalpitch = 2131165807;

    public static final int investgamedev = 2131165808;

    public static final int investgolfcourse = 2131165809;

    public static final int investgym = 2131165810;

    public static final int investhairsalon = 2131165811;

    public static final int investhealth = 2131165812;

    public static final int investjewelry = 2131165813;

    public static final int investmentmoney = 2131165814;

    public static final int investments = 2131165815;

    public static final int investminigolf = 2131165816;

    public static final int investmusicstudio = 2131165817;

    public static final int investresturant = 2131165818;

    public static final int investsports = 2131165819;

    public static final int investwine = 2131165820;

    public static final int iri = 2131165821;

    public static final int irl = 2131165822;

    public static final int irq = 2131165823;

    public static final int isl = 2131165824;

    public static final int isr = 2131165825;

    public static final int isv = 2131165826;

    public static final int ita = 2131165827;

    public static final int ivb = 2131165828;

    public static final int jam = 2131165829;

    public static final int jor = 2131165830;

    public static final int joystick = 2131165831;

    public static final int joystickwhite = 2131165832;

    public static final int jpn = 2131165833;

    public static final int kaz = 2131165834;

    public static final int ken = 2131165835;

    public static final int kgz = 2131165836;

    public static final int kickoff = 2131165837;

    public static final int kir = 2131165838;

    public static final int kor = 2131165839;

    public static final int ksa = 2131165840;

    public static final int kuw = 2131165841;

    public static final int language = 2131165842;

    public static final int languagewhite = 2131165843;

    public static final int lao = 2131165844;

    public static final int lat = 2131165845;

    public static final int lba = 2131165846;

    public static final int lbr = 2131165847;

    public static final int lca = 2131165848;

    public static final int leagues = 2131165849;

    public static final int leaguewhite = 2131165850;

    public static final int les = 2131165851;

    public static final int lib = 2131165852;

    public static final int lie = 2131165853;

    public static final int life4x4 = 2131165854;

    public static final int lifeapartment = 2131165855;

    public static final int lifearcade = 2131165856;

    public static final int lifeboat1 = 2131165857;

    public static final int lifeboat2 = 2131165858;

    public static final int lifecar = 2131165859;

    public static final int lifecarrally = 2131165860;

    public static final int lifecat = 2131165861;

    public static final int lifeclothes = 2131165862;

    public static final int lifecottage = 2131165863;

    public static final int lifedog = 2131165864;

    public static final int lifegolfbuggy = 2131165865;

    public static final int lifegolfclubs = 2131165866;

    public static final int lifegym = 2131165867;

    public static final int lifehelicopter = 2131165868;

    public static final int lifehorse = 2131165869;

    public static final int lifehouse = 2131165870;

    public static final int lifehypercar = 2131165871;

    public static final int lifejetski = 2131165872;

    public static final int lifejewelry = 2131165873;

    public static final int lifekart = 2131165874;

    public static final int lifelaptop = 2131165875;

    public static final int lifemansion = 2131165876;

    public static final int lifemotorbike = 2131165877;

    public static final int lifepainting = 2131165878;

    public static final int lifepc = 2131165879;

    public static final int lifepedalbike = 2131165880;

    public static final int lifephone = 2131165881;

    public static final int lifeplane1 = 2131165882;

    public static final int lifeplane2 = 2131165883;

    public static final int lifeplane3 = 2131165884;

    public static final int lifescooter = 2131165885;

    public static final int lifesupercar = 2131165886;

    public static final int lifetablet = 2131165887;

    public static final int lifevr = 2131165888;

    public static final int lifewatches = 2131165889;

    public static final int lifewine = 2131165890;

    public static final int lifeyacht = 2131165891;

    public static final int lightbuld = 2131165892;

    public static final int logo = 2131165893;

    public static final int logo0 = 2131165894;

    public static final int logo1 = 2131165895;

    public static final int logo2 = 2131165896;

    public static final int logo3 = 2131165897;

    public static final int logo4 = 2131165898;

    public static final int logo_0 = 2131165899;

    public static final int logo_1 = 2131165900;

    public static final int logo_2 = 2131165901;

    public static final int logo_3 = 2131165902;

    public static final int logo_4 = 2131165903;

    public static final int logo_animation = 2131165904;

    public static final int logoblack = 2131165905;

    public static final int logoblackblue = 2131165906;

    public static final int logoblackbluewhite = 2131165907;

    public static final int logoblackcream = 2131165908;

    public static final int logoblackgreen = 2131165909;

    public static final int logoblackgreendark = 2131165910;

    public static final int logoblackorange = 2131165911;

    public static final int logoblackred = 2131165912;

    public static final int logoblackreddark = 2131165913;

    public static final int logoblackredgreen = 2131165914;

    public static final int logoblackwhite = 2131165915;

    public static final int logoblackwhitered = 2131165916;

    public static final int logoblackyellow = 2131165917;

    public static final int logoblue = 2131165918;

    public static final int logoblueblack = 2131165919;

    public static final int logobluebluedark = 2131165920;

    public static final int logobluedark = 2131165921;

    public static final int logobluedarkblack = 2131165922;

    public static final int logobluedarkblue = 2131165923;

    public static final int logobluedarkbluelight = 2131165924;

    public static final int logobluedarkorange = 2131165925;

    public static final int logobluedarkred = 2131165926;

    public static final int logobluedarkreddark = 2131165927;

    public static final int logobluedarkwhite = 2131165928;

    public static final int logobluedarkyellow = 2131165929;

    public static final int logobluegreen = 2131165930;

    public static final int logobluegreendark = 2131165931;

    public static final int logobluegreenred = 2131165932;

    public static final int logobluegrey = 2131165933;

    public static final int logobluelight = 2131165934;

    public static final int logobluelightblack = 2131165935;

    public static final int logobluelightbluedark = 2131165936;

    public static final int logobluelightgrey = 2131165937;

    public static final int logobluelightpurple = 2131165938;

    public static final int logobluelightred = 2131165939;

    public static final int logobluelightwhite = 2131165940;

    public static final int logobluelightyellow = 2131165941;

    public static final int logobluemaroon = 2131165942;

    public static final int logoblueorange = 2131165943;

    public static final int logobluered = 2131165944;

    public static final int logoblueredwhite = 2131165945;

    public static final int logobluewhite = 2131165946;

    public static final int logobluewhiteblack = 2131165947;

    public static final int logobluewhitered = 2131165948;

    public static final int logoblueyellow = 2131165949;

    public static final int logobrowndark = 2131165950;

    public static final int logocreamdark = 2131165951;

    public static final int logocreamlight = 2131165952;

    public static final int logocreamlightcreamdark = 2131165953;

    public static final int logogreen = 2131165954;

    public static final int logogreenblack = 2131165955;

    public static final int logogreenblue = 2131165956;

    public static final int logogreendark = 2131165957;

    public static final int logogreendarkblack = 2131165958;

    public static final int logogreendarkblue = 2131165959;

    public static final int logogreendarkgreen = 2131165960;

    public static final int logogreendarkwhite = 2131165961;

    public static final int logogreendarkyellow = 2131165962;

    public static final int logogreengreendark = 2131165963;

    public static final int logogreenorange = 2131165964;

    public static final int logogreenred = 2131165965;

    public static final int logogreenwhite = 2131165966;

    public static final int logogreenyellow = 2131165967;

    public static final int logogrey = 2131165968;

    public static final int logogreyred = 2131165969;

    public static final int logomaroon = 2131165970;

    public static final int logomaroonblue = 2131165971;

    public static final int logomaroonbluedark = 2131165972;

    public static final int logomaroonorange = 2131165973;

    public static final int logomaroonwhite = 2131165974;

    public static final int logomaroonyellow = 2131165975;

    public static final int logoorange = 2131165976;

    public static final int logoorangeblack = 2131165977;

    public static final int logoorangeblue = 2131165978;

    public static final int logoorangegreen = 2131165979;

    public static final int logoorangemaroon = 2131165980;

    public static final int logoorangered = 2131165981;

    public static final int logoorangewhite = 2131165982;

    public static final int logoorangeyellow = 2131165983;

    public static final int logopink = 2131165984;

    public static final int logopinkblack = 2131165985;

    public static final int logopinkred = 2131165986;

    public static final int logopurple = 2131165987;

    public static final int logopurplepurpledark = 2131165988;

    public static final int logopurplewhite = 2131165989;

    public static final int logored = 2131165990;

    public static final int logoredblack = 2131165991;

    public static final int logoredblue = 2131165992;

    public static final int logoredbluedark = 2131165993;

    public static final int logoreddark = 2131165994;

    public static final int logoreddarkblack = 2131165995;

    public static final int logoreddarkred = 2131165996;

    public static final int logoredgreen = 2131165997;

    public static final int logoredgreenblack = 2131165998;

    public static final int logoredgreendark = 2131165999;

    public static final int logoredorange = 2131166000;

    public static final int logoredpurple = 2131166001;

    public static final int logoredwhite = 2131166002;

    public static final int logoredwhiteblack = 2131166003;

    public static final int logoredwhiteblue = 2131166004;

    public static final int logoredwhiteyellow = 2131166005;

    public static final int logoredyellow = 2131166006;

    public static final int logowhite = 2131166007;

    public static final int logowhiteblack = 2131166008;

    public static final int logowhiteblackred = 2131166009;

    public static final int logowhiteblue = 2131166010;

    public static final int logowhitebluedark = 2131166011;

    public static final int logowhitebluelight = 2131166012;

    public static final int logowhitebluered = 2131166013;

    public static final int logowhitegreen = 2131166014;

    public static final int logowhitegrey = 2131166015;

    public static final int logowhiteorange = 2131166016;

    public static final int logowhitepurple = 2131166017;

    public static final int logowhitered = 2131166018;

    public static final int logowhiteredblack = 2131166019;

    public static final int logowhiteredblue = 2131166020;

    public static final int logowhiteredyellow = 2131166021;

    public static final int logowhiteyellow = 2131166022;

    public static final int logoyellow = 2131166023;

    public static final int logoyellowblack = 2131166024;

    public static final int logoyellowblue = 2131166025;

    public static final int logoyellowbluelight = 2131166026;

    public static final int logoyellowgreen = 2131166027;

    public static final int logoyellowmaroon = 2131166028;

    public static final int logoyellowred = 2131166029;

    public static final int logoyellowredblack = 2131166030;

    public static final int logoyellowwhite = 2131166031;

    public static final int logoyellowwhitebluelight = 2131166032;

    public static final int loss = 2131166033;

    public static final int ltu = 2131166034;

    public static final int lux = 2131166035;

    public static final int mad = 2131166047;

    public static final int mainmenuball = 2131166048;

    public static final int mainmenumoney = 2131166049;

    public static final int mainmenumoney2 = 2131166050;

    public static final int manager = 2131166051;

    public static final int mar = 2131166052;

    public static final int mas = 2131166053;

    public static final int matchspeed = 2131166054;

    public static final int matchspeed1 = 2131166055;

    public static final int matchspeed2 = 2131166056;

    public static final int matchspeed3 = 2131166057;

    public static final int matchspeed4 = 2131166058;

    public static final int matchspeedauto = 2131166059;

    public static final int maw = 2131166070;

    public static final int mda = 2131166071;

    public static final int mdv = 2131166072;

    public static final int mex = 2131166073;

    public static final int mgl = 2131166074;

    public static final int mgrforgive = 2131166075;

    public static final int mhl = 2131166076;

    public static final int mkd = 2131166077;

    public static final int mli = 2131166078;

    public static final int mlt = 2131166079;

    public static final int mne = 2131166080;

    public static final int mon = 2131166081;

    public static final int money = 2131166082;

    public static final int moneyborder = 2131166083;

    public static final int moneyborder2 = 2131166084;

    public static final int moneycropped = 2131166085;

    public static final int motm = 2131166086;

    public static final int motm2 = 2131166087;

    public static final int motmaward = 2131166088;

    public static final int motorsportsupericon = 2131166089;

    public static final int moz = 2131166090;

    public static final int mri = 2131166091;

    public static final int msg_ability = 2131166092;

    public static final int msg_calendar = 2131166093;

    public static final int msg_debt = 2131166094;

    public static final int msg_grant = 2131166095;

    public static final int msg_handdown = 2131166096;

    public static final int msg_handleft = 2131166097;

    public static final int msg_handright = 2131166098;

    public static final int msg_handup = 2131166099;

    public static final int msg_hi = 2131166100;

    public static final int msg_injury = 2131166101;

    public static final int msg_internet = 2131166102;

    public static final int msg_kickoff = 2131166103;

    public static final int msg_messages = 2131166104;

    public static final int msg_moneybag = 2131166105;

    public static final int msg_newyear = 2131166106;

    public static final int msg_promote = 2131166107;

    public static final int msg_rategame = 2131166108;

    public static final int msg_retire = 2131166109;

    public static final int msg_shop = 2131166110;

    public static final int msg_staff = 2131166111;

    public static final int msg_tip = 2131166112;

    public static final int msg_xmas = 2131166113;

    public static final int mtn = 2131166114;

    public static final int music = 2131166152;

    public static final int musicwhite = 2131166153;

    public static final int mya = 2131166154;

    public static final int n18th = 2131166155;

    public static final int nam = 2131166156;

    public static final int navcenterwhite = 2131166157;

    public static final int navdownpluswhite = 2131166158;

    public static final int navdownwhite = 2131166159;

    public static final int navhomewhite = 2131166160;

    public static final int navleftpluswhite = 2131166162;

    public static final int navleftwhite = 2131166163;

    public static final int navrightpluswhite = 2131166164;

    public static final int navrightwhite = 2131166165;

    public static final int navuppluswhite = 2131166166;

    public static final int navupwhite = 2131166167;

    public static final int navwhite = 2131166168;

    public static final int nca = 2131166169;

    public static final int ned = 2131166170;

    public static final int negotiationbackground1day = 2131166171;

    public static final int negotiationbackground1night = 2131166172;

    public static final int negotiationbackground2day = 2131166173;

    public static final int negotiationbackground2night = 2131166174;

    public static final int nep = 2131166175;

    public static final int newgame = 2131166176;

    public static final int nextarrow = 2131166177;

    public static final int nextwhite = 2131166178;

    public static final int ngr = 2131166179;

    public static final int nig = 2131166180;

    public static final int nir = 2131166181;

    public static final int nor = 2131166182;

    public static final int notav = 2131166183;

    public static final int notifyred = 2131166196;

    public static final int notifyyellow = 2131166197;

    public static final int nru = 2131166198;

    public static final int nzl = 2131166199;

    public static final int oma = 2131166200;

    public static final int padlocklocked = 2131166201;

    public static final int padlockunlockbonus = 2131166202;

    public static final int padlockunlocked = 2131166203;

    public static final int pak = 2131166204;

    public static final int pan = 2131166205;

    public static final int par = 2131166206;

    public static final int particle_confetti = 2131166207;

    public static final int particle_diamond = 2131166208;

    public static final int particle_star = 2131166209;

    public static final int particle_triangle = 2131166210;

    public static final int per = 2131166211;

    public static final int percent = 2131166212;

    public static final int performance = 2131166213;

    public static final int phi = 2131166214;

    public static final int pitch = 2131166215;

    public static final int pitchhorizontal = 2131166216;

    public static final int pitchvertical = 2131166217;

    public static final int playerin = 2131166218;

    public static final int playerout = 2131166219;

    public static final int ple = 2131166220;

    public static final int plw = 2131166221;

    public static final int png = 2131166222;

    public static final int pol = 2131166223;

    public static final int por = 2131166224;

    public static final int pos_none = 2131166225;

    public static final int privacy = 2131166226;

    public static final int prizewheelback = 2131166227;

    public static final int prizewheelfore = 2131166228;

    public static final int prizewheeloverlay0 = 2131166229;

    public static final int prizewheeloverlay1 = 2131166230;

    public static final int prizewheeloverlayall = 2131166231;

    public static final int prizewheelpin = 2131166232;

    public static final int prk = 2131166233;

    public static final int progressbar_border = 2131166234;

    public static final int promotion = 2131166235;

    public static final int promotionborder = 2131166236;

    public static final int pur = 2131166237;

    public static final int qat = 2131166238;

    public static final int rategame = 2131166239;

    public static final int raut = 2131166240;

    public static final int rbel = 2131166241;

    public static final int rcro = 2131166242;

    public static final int rcyp = 2131166243;

    public static final int rcze = 2131166244;

    public static final int rden = 2131166245;

    public static final int red_round_background = 2131166246;

    public static final int redcard = 2131166247;

    public static final int registrationborder = 2131166248;

    public static final int relate_boy32 = 2131166249;

    public static final int relate_fans01 = 2131166250;

    public static final int relegation = 2131166251;

    public static final int relegationborder = 2131166252;

    public static final int remotewhite = 2131166253;

    public static final int removewhite = 2131166254;

    public static final int reng = 2131166255;

    public static final int reset = 2131166256;

    public static final int resetwhite = 2131166257;

    public static final int resp = 2131166258;

    public static final int restore = 2131166259;

    public static final int reward_border = 2131166260;

    public static final int reward_border_half = 2131166261;

    public static final int reward_header = 2131166262;

    public static final int rewardability = 2131166263;

    public static final int rewarddeath = 2131166264;

    public static final int rewarddrugs = 2131166265;

    public static final int rewardendorse = 2131166266;

    public static final int rewardexp = 2131166267;

    public static final int rewardfans = 2131166268;

    public static final int rewardmarry = 2131166269;

    public static final int rewardmgrangry = 2131166270;

    public static final int rewardminus = 2131166271;

    public static final int rewardmoney = 2131166272;

    public static final int rewardnopractise = 2131166273;

    public static final int rewardpill1 = 2131166274;

    public static final int rewardpill2 = 2131166275;

    public static final int rewardpill3 = 2131166276;

    public static final int rewardpill4 = 2131166277;

    public static final int rewardpill5 = 2131166278;

    public static final int rewardplus = 2131166279;

    public static final int rewardrecovery = 2131166280;

    public static final int rewardsuspend = 2131166281;

    public static final int rfra = 2131166282;

    public static final int rger = 2131166283;

    public static final int rgre = 2131166284;

    public static final int rhun = 2131166285;

    public static final int rich = 2131166286;

    public static final int rirl = 2131166287;

    public static final int rita = 2131166288;

    public static final int rned = 2131166289;

    public static final int rnir = 2131166290;

    public static final int rnor = 2131166291;

    public static final int rou = 2131166292;

    public static final int round_edittext = 2131166293;

    public static final int rowtick = 2131166294;

    public static final int rpol = 2131166295;

    public static final int rpor = 2131166296;

    public static final int rrou = 2131166297;

    public static final int rrus = 2131166298;

    public static final int rsa = 2131166299;

    public static final int rsco = 2131166300;

    public static final int rsrb = 2131166301;

    public static final int rsui = 2131166302;

    public static final int rswe = 2131166303;

    public static final int rtur = 2131166304;

    public static final int rukr = 2131166305;

    public static final int rus = 2131166306;

    public static final int rwa = 2131166307;

    public static final int sam = 2131166308;

    public static final int sco = 2131166309;

    public static final int search = 2131166310;

    public static final int searchwhite = 2131166311;

    public static final int seasononly = 2131166312;

    public static final int sen = 2131166313;

    public static final int sey = 2131166314;

    public static final int sgp = 2131166315;

    public static final int shin0 = 2131166316;

    public static final int shin1 = 2131166317;

    public static final int shin2 = 2131166318;

    public static final int shin3 = 2131166319;

    public static final int shin4 = 2131166320;

    public static final int shindefault = 2131166321;

    public static final int shirt = 2131166322;

    public static final int shopping = 2131166323;

    public static final int shoppingcart = 2131166324;

    public static final int signclosed = 2131166325;

    public static final int signcontract = 2131166326;

    public static final int signhandshadow = 2131166327;

    public static final int signopen = 2131166328;

    public static final int sin = 2131166329;

    public static final int skn = 2131166330;

    public static final int sle = 2131166331;

    public static final int slo = 2131166332;

    public static final int smr = 2131166333;

    public static final int socialfacebook = 2131166334;

    public static final int socialinstagram = 2131166335;

    public static final int socialmedia = 2131166336;

    public static final int socialtiktok = 2131166337;

    public static final int socialtwitter = 2131166338;

    public static final int socialyoutube = 2131166339;

    public static final int sol = 2131166340;

    public static final int som = 2131166341;

    public static final int soundfx = 2131166342;

    public static final int soundwhite = 2131166343;

    public static final int spinwheel = 2131166344;

    public static final int squad = 2131166345;

    public static final int squadborder = 2131166346;

    public static final int srb = 2131166347;

    public static final int sri = 2131166348;

    public static final int stadium = 2131166349;

    public static final int star4light00 = 2131166350;

    public static final int star4light05 = 2131166351;

    public static final int star4light10 = 2131166352;

    public static final int star4light15 = 2131166353;

    public static final int star4light20 = 2131166354;

    public static final int star4light25 = 2131166355;

    public static final int star4light30 = 2131166356;

    public static final int star4light35 = 2131166357;

    public static final int star4light40 = 2131166358;

    public static final int starlight00 = 2131166359;

    public static final int starlight05 = 2131166360;

    public static final int starlight10 = 2131166361;

    public static final int starlight15 = 2131166362;

    public static final int starlight20 = 2131166363;

    public static final int starlight25 = 2131166364;

    public static final int starlight30 = 2131166365;

    public static final int starlight35 = 2131166366;

    public static final int starlight40 = 2131166367;

    public static final int starlight45 = 2131166368;

    public static final int starlight50 = 2131166369;

    public static final int starnew0 = 2131166370;

    public static final int starnew1 = 2131166371;

    public static final int starnew2 = 2131166372;

    public static final int starnew3 = 2131166373;

    public static final int starnew4 = 2131166374;

    public static final int starnew5 = 2131166375;

    public static final int starnew6 = 2131166376;

    public static final int starnewblack = 2131166377;

    public static final int starrep0 = 2131166378;

    public static final int starrep1 = 2131166379;

    public static final int starrep2 = 2131166380;

    public static final int starrep3 = 2131166381;

    public static final int starrep4 = 2131166382;

    public static final int starrep5 = 2131166383;

    public static final int starrep6 = 2131166384;

    public static final int starrepblack = 2131166385;

    public static final int stats = 2131166386;

    public static final int stp = 2131166387;

    public static final int suboffleft = 2131166388;

    public static final int suboffright = 2131166389;

    public static final int subonleft = 2131166390;

    public static final int subonright = 2131166391;

    public static final int sud = 2131166392;

    public static final int sui = 2131166393;

    public static final int sunrays = 2131166394;

    public static final int superfootyagenticon = 2131166395;

    public static final int superfootymgricon = 2131166396;

    public static final int sur = 2131166397;

    public static final int svk = 2131166398;

    public static final int swapwhite = 2131166399;

    public static final int swe = 2131166400;

    public static final int swz = 2131166401;

    public static final int syr = 2131166402;

    public static final int tan = 2131166403;

    public static final int tap = 2131166404;

    public static final int tap_bubble = 2131166405;

    public static final int tennissupericon = 2131166406;

    public static final int testlogo = 2131166408;

    public static final int testregionflag = 2131166409;

    public static final int tga = 2131166410;

    public static final int tha = 2131166411;

    public static final int tick = 2131166412;

    public static final int ticket = 2131166413;

    public static final int tickflat = 2131166414;

    public static final int tickwhite = 2131166415;

    public static final int time = 2131166416;

    public static final int tjk = 2131166417;

    public static final int tkm = 2131166418;

    public static final int tls = 2131166419;

    public static final int tog = 2131166420;

    public static final int tops = 2131166423;

    public static final int toty = 2131166424;

    public static final int tpe = 2131166425;

    public static final int training = 2131166426;

    public static final int trainingstar = 2131166427;

    public static final int transfer = 2131166428;

    public static final int transfercenter = 2131166429;

    public static final int transferin = 2131166430;

    public static final int transferout = 2131166431;

    public static final int treasurechestlarge = 2131166432;

    public static final int treasurechestmedium = 2131166433;

    public static final int treasurechestsmall = 2131166434;

    public static final int treasurechestxlarge = 2131166435;

    public static final int tri = 2131166436;

    public static final int trophy = 2131166437;

    public static final int trophy01 = 2131166438;

    public static final int trophy01bw = 2131166439;

    public static final int trophy02 = 2131166440;

    public static final int trophy02bw = 2131166441;

    public static final int trophy03 = 2131166442;

    public static final int trophy03bw = 2131166443;

    public static final int trophy04 = 2131166444;

    public static final int trophy04bw = 2131166445;

    public static final int trophy05 = 2131166446;

    public static final int trophy05bw = 2131166447;

    public static final int trophy06 = 2131166448;

    public static final int trophy06bw = 2131166449;

    public static final int trophy07 = 2131166450;

    public static final int trophy07bw = 2131166451;

    public static final int trophy08 = 2131166452;

    public static final int trophy08bw = 2131166453;

    public static final int trophy09 = 2131166454;

    public static final int trophy09bw = 2131166455;

    public static final int trophy10 = 2131166456;

    public static final int trophy10bw = 2131166457;

    public static final int trophy11 = 2131166458;

    public static final int trophy11bw = 2131166459;

    public static final int trophy12 = 2131166460;

    public static final int trophy12bw = 2131166461;

    public static final int trophy13 = 2131166462;

    public static final int trophy13bw = 2131166463;

    public static final int trophy14 = 2131166464;

    public static final int trophy14bw = 2131166465;

    public static final int trophy15 = 2131166466;

    public static final int trophy15bw = 2131166467;

    public static final int trophy16 = 2131166468;

    public static final int trophy16bw = 2131166469;

    public static final int trophy17 = 2131166470;

    public static final int trophy17bw = 2131166471;

    public static final int trophy18 = 2131166472;

    public static final int trophy18bw = 2131166473;

    public static final int trophy19 = 2131166474;

    public static final int trophy19bw = 2131166475;

    public static final int trophy20 = 2131166476;

    public static final int trophy20bw = 2131166477;

    public static final int trophy21 = 2131166478;

    public static final int trophy21bw = 2131166479;

    public static final int trophy22 = 2131166480;

    public static final int trophy22bw = 2131166481;

    public static final int trophy23 = 2131166482;

    public static final int trophy23bw = 2131166483;

    public static final int trophy24 = 2131166484;

    public static final int trophy24bw = 2131166485;

    public static final int trophy25 = 2131166486;

    public static final int trophy25bw = 2131166487;

    public static final int trophy26 = 2131166488;

    public static final int trophy26bw = 2131166489;

    public static final int trophy27 = 2131166490;

    public static final int trophy27bw = 2131166491;

    public static final int trophy28 = 2131166492;

    public static final int trophy28bw = 2131166493;

    public static final int trophy29 = 2131166494;

    public static final int trophy29bw = 2131166495;

    public static final int trophy30 = 2131166496;

    public static final int trophy30bw = 2131166497;

    public static final int trophyborder = 2131166498;

    public static final int tun = 2131166499;

    public static final int tur = 2131166500;

    public static final int tuv = 2131166501;

    public static final int tv = 2131166502;

    public static final int twn = 2131166503;

    public static final int uae = 2131166504;

    public static final int uga = 2131166505;

    public static final int ukr = 2131166506;

    public static final int unblockbonus = 2131166507;

    public static final int unblockchopped = 2131166508;

    public static final int unlock = 2131166509;

    public static final int unlockbonus = 2131166510;

    public static final int unlockchopped = 2131166511;

    public static final int upgradearrow = 2131166512;

    public static final int uru = 2131166513;

    public static final int usa = 2131166514;

    public static final int usafootysuper2icon = 2131166515;

    public static final int usafootysupericon = 2131166516;

    public static final int uzb = 2131166517;

    public static final int van = 2131166518;

    public static final int vault = 2131166519;

    public static final int vaultborder = 2131166520;

    public static final int ven = 2131166521;

    public static final int version = 2131166522;

    public static final int vie = 2131166523;

    public static final int vin = 2131166524;

    public static final int vs = 2131166525;

    public static final int vsbackwithvs = 2131166526;

    public static final int vsleft = 2131166527;

    public static final int vsright = 2131166528;

    public static final int waiting = 2131166529;

    public static final int wal = 2131166530;

    public static final int weeks = 2131166531;

    public static final int win = 2131166532;

    public static final int world_cup_background = 2131166533;

    public static final int worldflag = 2131166534;

    public static final int worldwhite = 2131166535;

    public static final int yellowcard = 2131166536;

    public static final int yem = 2131166537;

    public static final int zam = 2131166538;

    public static final int zim = 2131166539;
  }

  /** Font resource identifiers. */
  public static final class font {
    private font() {}

    public static final int arial = 2131230720;

    public static final int arial_bold = 2131230721;

    public static final int avenir_bold = 2131230722;

    public static final int avenir_demibold = 2131230723;

    public static final int avenir_medium = 2131230724;

    public static final int avenir_regular = 2131230725;

    public static final int bignoodletitling = 2131230726;

    public static final int bignoodletitlingoblique = 2131230727;

    public static final int din_alternate_bold = 2131230728;

    public static final int din_alternate_regular = 2131230729;

    public static final int din_bold = 2131230730;

    public static final int din_italic = 2131230731;

    public static final int din_regular = 2131230732;

    public static final int dincondensed_bold = 2131230733;

    public static final int dincondensed_regular = 2131230734;

    public static final int dinexp_bold = 2131230735;

    public static final int dinexp_italic = 2131230736;

    public static final int dinexp_regular = 2131230737;

    public static final int impact = 2131230738;

    public static final int poppins_light = 2131230739;

    public static final int poppins_regular = 2131230740;

    public static final int zapfino = 2131230741;
  }

  /** Resource identifiers for views and interface elements. */
  public static final class id {
    private id() {}

    public static final int AbilityLCell = 2131296257;

    public static final int AbilityRCell = 2131296258;

    public static final int AmtAnimator = 2131296259;

    public static final int ResultCell = 2131296266;

    public static final int abilities = 2131296274;

    public static final int abilityDescr = 2131296275;

    public static final int abilityLbl = 2131296276;

    public static final int abilityTitle = 2131296277;

    public static final int ageLbl = 2131296337;

    public static final int agentTerms = 2131296338;

    public static final int apps = 2131296348;

    public static final int arrow = 2131296350;

    public static final int assistLeft = 2131296352;

    public static final int assistRight = 2131296353;

    public static final int assists = 2131296354;

    public static final int assistsLbl = 2131296355;

    public static final int avatar = 2131296362;

    public static final int awayLbl = 2131296363;

    public static final int awayLogoImg = 2131296364;

    public static final int awayPanel = 2131296365;

    public static final int backLeft = 2131296366;

    public static final int backRight = 2131296367;

    public static final int backView = 2131296368;

    public static final int badge1 = 2131296369;

    public static final int badge2 = 2131296370;

    public static final int badge3 = 2131296371;

    public static final int badge4 = 2131296372;

    public static final int badge5 = 2131296373;

    public static final int badge6 = 2131296374;

    public static final int badge7 = 2131296375;

    public static final int badge8 = 2131296376;

    public static final int badgeBall = 2131296377;

    public static final int badgeCrown = 2131296378;

    public static final int badgeShieldLeft = 2131296379;

    public static final int badgeShieldRight = 2131296380;

    public static final int badgestar1 = 2131296381;

    public static final int badgestar2 = 2131296382;

    public static final int badgestar3 = 2131296383;

    public static final int badgestar4 = 2131296384;

    public static final int badgestar5 = 2131296385;

    public static final int badgestar6 = 2131296386;

    public static final int badgestar7 = 2131296387;

    public static final int barReputation = 2131296388;

    public static final int bootImg = 2131296395;

    public static final int bottomBar = 2131296397;

    public static final int bottomView = 2131296398;

    public static final int btn1 = 2131296403;

    public static final int btn2 = 2131296404;

    public static final int btnAbility = 2131296405;

    public static final int btnAcademy = 2131296406;

    public static final int btnAchievements = 2131296407;

    public static final int btnAgent = 2131296408;

    public static final int btnAssists = 2131296409;

    public static final int btnAutoCollect = 2131296410;

    public static final int btnBack = 2131296411;

    public static final int btnBetAmt = 2131296412;

    public static final int btnBetLarge = 2131296413;

    public static final int btnBetMedium = 2131296414;

    public static final int btnBetNone = 2131296415;

    public static final int btnBetSmall = 2131296416;

    public static final int btnBuy = 2131296417;

    public static final int btnCell1v1 = 2131296418;

    public static final int btnCellFastForward = 2131296419;

    public static final int btnChooseExisting = 2131296420;

    public static final int btnClose = 2131296421;

    public static final int btnContact = 2131296422;

    public static final int btnContinue = 2131296423;

    public static final int btnCreateNew = 2131296424;

    public static final int btnCurrencyDollar = 2131296425;

    public static final int btnCurrencyEuro = 2131296426;

    public static final int btnCurrencyPound = 2131296427;

    public static final int btnDataEditor = 2131296428;

    public static final int btnDataSeason = 2131296429;

    public static final int btnDown = 2131296430;

    public static final int btnEye = 2131296431;

    public static final int btnEyebrow = 2131296432;

    public static final int btnEyebrowColor = 2131296433;

    public static final int btnFacebook = 2131296434;

    public static final int btnFilter = 2131296435;

    public static final int btnFinance = 2131296436;

    public static final int btnFinances = 2131296437;

    public static final int btnFree = 2131296438;

    public static final int btnGameVersion = 2131296439;

    public static final int btnGetCash = 2131296440;

    public static final int btnGoalScorers = 2131296441;

    public static final int btnGoals = 2131296442;

    public static final int btnHair = 2131296443;

    public static final int btnHariColor = 2131296444;

    public static final int btnHeadBuy = 2131296445;

    public static final int btnHeadInterest = 2131296446;

    public static final int btnHome = 2131296447;

    public static final int btnInfo = 2131296448;

    public static final int btnInstagram = 2131296449;

    public static final int btnInterest = 2131296450;

    public static final int btnInterestedOnly = 2131296451;

    public static final int btnLanguage = 2131296452;

    public static final int btnLeague = 2131296453;

    public static final int btnLeagues = 2131296454;

    public static final int btnList = 2131296455;

    public static final int btnMatchSpeed10x = 2131296456;

    public static final int btnMatchSpeed1x = 2131296457;

    public static final int btnMatchSpeed25x = 2131296458;

    public static final int btnMatchSpeed2x = 2131296459;

    public static final int btnMatchSpeed3x = 2131296460;

    public static final int btnMax = 2131296461;

    public static final int btnMessages = 2131296462;

    public static final int btnMiddle = 2131296463;

    public static final int btnMin = 2131296464;

    public static final int btnMinIcon = 2131296465;

    public static final int btnMoney = 2131296466;

    public static final int btnMoneyEarned = 2131296467;

    public static final int btnMoreGames = 2131296468;

    public static final int btnMusic = 2131296469;

    public static final int btnMustache = 2131296470;

    public static final int btnMustacheColor = 2131296471;

    public static final int btnNewGame = 2131296472;

    public static final int btnNext = 2131296473;

    public static final int btnNextMatch = 2131296474;

    public static final int btnPlayerSearch = 2131296475;

    public static final int btnPrivacy = 2131296476;

    public static final int btnRandom = 2131296477;

    public static final int btnRedDial = 2131296478;

    public static final int btnReset = 2131296479;

    public static final int btnResp1 = 2131296480;

    public static final int btnResp2 = 2131296481;

    public static final int btnResp3 = 2131296482;

    public static final int btnResp4 = 2131296483;

    public static final int btnRestore = 2131296484;

    public static final int btnResults = 2131296485;

    public static final int btnRich = 2131296486;

    public static final int btnScreenButton = 2131296487;

    public static final int btnSearch = 2131296488;

    public static final int btnSeasonFixtures = 2131296489;

    public static final int btnSell = 2131296490;

    public static final int btnShop = 2131296491;

    public static final int btnShowEvents = 2131296492;

    public static final int btnSkin = 2131296493;

    public static final int btnSort = 2131296494;

    public static final int btnSound = 2131296495;

    public static final int btnSquad = 2131296496;

    public static final int btnStats = 2131296497;

    public static final int btnTeam = 2131296498;

    public static final int btnTeamFixtures = 2131296499;

    public static final int btnTiktok = 2131296500;

    public static final int btnTwitter = 2131296501;

    public static final int btnUnlocked = 2131296502;

    public static final int btnUp = 2131296503;

    public static final int btnUpg = 2131296504;

    public static final int btnUpgIcon = 2131296505;

    public static final int btnUpgLabel = 2131296506;

    public static final int btnUpgrade = 2131296507;

    public static final int btnUpgradeCount = 2131296508;

    public static final int btnUpgradeFinance = 2131296509;

    public static final int btnUpgradeFootball = 2131296510;

    public static final int btnUpgradePerformance = 2131296511;

    public static final int btnUpgradeStadium = 2131296512;

    public static final int btnUpgradeTransferIn = 2131296513;

    public static final int btnUpgradeTransferOut = 2131296514;

    public static final int btnUpgrades = 2131296515;

    public static final int btnWorld = 2131296516;

    public static final int btnXferList = 2131296517;

    public static final int btnYoutube = 2131296518;

    public static final int btn_no = 2131296519;

    public static final int btn_yes = 2131296520;

    public static final int buttonSpacer = 2131296522;

    public static final int buyImg = 2131296523;

    public static final int buyLbl = 2131296524;

    public static final int cellAbilityname = 2131296529;

    public static final int cellContract = 2131296530;

    public static final int cellSquad = 2131296531;

    public static final int center = 2131296532;

    public static final int champImg = 2131296540;

    public static final int champLbl = 2131296541;

    public static final int checkbox = 2131296542;

    public static final int claim = 2131296546;

    public static final int clubLogo = 2131296552;

    public static final int collShopItems = 2131296553;

    public static final int collection = 2131296555;

    public static final int contentView = 2131296562;

    public static final int contractExpiry = 2131296565;

    public static final int contractFee = 2131296566;

    public static final int contractStatus = 2131296567;

    public static final int contractWage = 2131296568;

    public static final int cornerTick = 2131296570;

    public static final int costLbl = 2131296572;

    public static final int countLbl = 2131296573;

    public static final int countryFlag = 2131296575;

    public static final int creditLbl = 2131296577;

    public static final int ctrlReset = 2131296578;

    public static final int cupLogo = 2131296579;

    public static final int cupName = 2131296580;

    public static final int date = 2131296586;

    public static final int dateLbl = 2131296587;

    public static final int debitLbl = 2131296589;

    public static final int desc = 2131296596;

    public static final int descLbl = 2131296597;

    public static final int drawLbl = 2131296619;

    public static final int eAbility = 2131296621;

    public static final int eFaveTeam = 2131296622;

    public static final int eFirstname = 2131296623;

    public static final int eNationality = 2131296624;

    public static final int ePosition = 2131296625;

    public static final int eSurname = 2131296626;

    public static final int edtStadium = 2131296633;

    public static final int edtTeamName = 2131296634;

    public static final int flProgress = 2131296655;

    public static final int fmD = 2131296658;

    public static final int fmDDown = 2131296659;

    public static final int fmDown = 2131296660;

    public static final int fmHome = 2131296661;

    public static final int fmL = 2131296662;

    public static final int fmMiddle = 2131296663;

    public static final int fmSelectRegion = 2131296664;

    public static final int fmUUp = 2131296665;

    public static final int fmUp = 2131296666;

    public static final int fmW = 2131296667;

    public static final int frame1 = 2131296670;

    public static final int frame2 = 2131296671;

    public static final int fsprogressBar = 2131296673;

    public static final int goalLeft = 2131296677;

    public static final int goalRight = 2131296678;

    public static final int goals = 2131296679;

    public static final int goalsLbl = 2131296680;

    public static final int gravity = 2131296684;

    public static final int groupName = 2131296685;

    public static final int hScrollView = 2131296689;

    public static final int happyLbl = 2131296690;

    public static final int headRelationship = 2131296692;

    public static final int homeLbl = 2131296697;

    public static final int homeLogoImg = 2131296698;

    public static final int homePanel = 2131296699;

    public static final int icon = 2131296702;

    public static final int iconImg = 2131296703;

    public static final int imageEye = 2131296710;

    public static final int imageEyeBrow = 2131296711;

    public static final int imageFace = 2131296712;

    public static final int imageHair = 2131296713;

    public static final int imageView2 = 2131296714;

    public static final int imagemustache = 2131296715;

    public static final int img = 2131296716;

    public static final int imgAT = 2131296717;

    public static final int imgAcademyNat = 2131296718;

    public static final int imgAcademyRep = 2131296719;

    public static final int imgArrow = 2131296720;

    public static final int imgAssistLeft = 2131296721;

    public static final int imgAssistRight = 2131296722;

    public static final int imgAwayLogo = 2131296723;

    public static final int imgCenter = 2131296724;

    public static final int imgDC = 2131296725;

    public static final int imgDL = 2131296726;

    public static final int imgDR = 2131296727;

    public static final int imgFacebookCost = 2131296728;

    public static final int imgFacebookStars = 2131296729;

    public static final int imgFlag = 2131296730;

    public static final int imgGK = 2131296731;

    public static final int imgGoalLeft = 2131296732;

    public static final int imgGoalRight = 2131296733;

    public static final int imgHandshake = 2131296734;

    public static final int imgHome = 2131296735;

    public static final int imgHomeLogo = 2131296736;

    public static final int imgIcon = 2131296737;

    public static final int imgIconMissed = 2131296738;

    public static final int imgIconScored = 2131296739;

    public static final int imgInfo1 = 2131296740;

    public static final int imgInfo2 = 2131296741;

    public static final int imgInfo3 = 2131296742;

    public static final int imgInfoLeft1 = 2131296743;

    public static final int imgInfoLeft2 = 2131296744;

    public static final int imgInfoLeft3 = 2131296745;

    public static final int imgInfoRight1 = 2131296746;

    public static final int imgInfoRight2 = 2131296747;

    public static final int imgInfoRight3 = 2131296748;

    public static final int imgInstagramCost = 2131296749;

    public static final int imgInstagramStars = 2131296750;

    public static final int imgLeftHand = 2131296751;

    public static final int imgLogo = 2131296752;

    public static final int imgLogo0 = 2131296753;

    public static final int imgLogo1 = 2131296754;

    public static final int imgLogo2 = 2131296755;

    public static final int imgLogo3 = 2131296756;

    public static final int imgLogo4 = 2131296757;

    public static final int imgLogo5 = 2131296758;

    public static final int imgLogo6 = 2131296759;

    public static final int imgLogo7 = 2131296760;

    public static final int imgLogo8 = 2131296761;

    public static final int imgLogo9 = 2131296762;

    public static final int imgLogoLeft = 2131296763;

    public static final int imgLogoRight = 2131296764;

    public static final int imgMC = 2131296765;

    public static final int imgMG = 2131296766;

    public static final int imgML = 2131296767;

    public static final int imgMR = 2131296768;

    public static final int imgMoney = 2131296769;

    public static final int imgNone = 2131296770;

    public static final int imgPotMoney = 2131296771;

    public static final int imgRep = 2131296772;

    public static final int imgResp1 = 2131296773;

    public static final int imgResp2 = 2131296774;

    public static final int imgResp3 = 2131296775;

    public static final int imgResp4 = 2131296776;

    public static final int imgReward = 2131296777;

    public static final int imgRightHand = 2131296778;

    public static final int imgStar = 2131296779;

    public static final int imgStar1 = 2131296780;

    public static final int imgStar2 = 2131296781;

    public static final int imgTeamFlag = 2131296782;

    public static final int imgTeamLogo = 2131296783;

    public static final int imgTiktokCost = 2131296784;

    public static final int imgTiktokStars = 2131296785;

    public static final int imgTint = 2131296786;

    public static final int imgTintLeft = 2131296787;

    public static final int imgTintRight = 2131296788;

    public static final int imgTwitterCost = 2131296789;

    public static final int imgTwitterStars = 2131296790;

    public static final int imgValue1 = 2131296791;

    public static final int imgValue2 = 2131296792;

    public static final int imgValue3 = 2131296793;

    public static final int imgValue4 = 2131296794;

    public static final int imgValue5 = 2131296795;

    public static final int imgView = 2131296796;

    public static final int imgYoutubeCost = 2131296797;

    public static final int imgYoutubeStars = 2131296798;

    public static final int inherit = 2131296803;

    public static final int injuryLbl = 2131296804;

    public static final int interestImg = 2131296805;

    public static final int interestLbl = 2131296806;

    public static final int ivAway = 2131296811;

    public static final int ivEquals = 2131296812;

    public static final int ivF0 = 2131296813;

    public static final int ivF1 = 2131296814;

    public static final int ivF2 = 2131296815;

    public static final int ivF3 = 2131296816;

    public static final int ivF4 = 2131296817;

    public static final int ivHome = 2131296818;

    public static final int ivMultiplier = 2131296819;

    public static final int iv_dialog = 2131296820;

    public static final int layValue1 = 2131296824;

    public static final int layValue2 = 2131296825;

    public static final int layValue3 = 2131296826;

    public static final int layValue4 = 2131296827;

    public static final int layValue5 = 2131296828;

    public static final int layoutBtns = 2131296830;

    public static final int lbl = 2131296831;

    public static final int lblAcademyDesc = 2131296832;

    public static final int lblAcademyName = 2131296833;

    public static final int lblAcademyRep = 2131296834;

    public static final int lblAcademyTitle = 2131296835;

    public static final int lblAmtMarker = 2131296836;

    public static final int lblAppStore = 2131296837;

    public static final int lblAwayScore = 2131296838;

    public static final int lblAwayTeam = 2131296839;

    public static final int lblCost = 2131296840;

    public static final int lblCount = 2131296841;

    public static final int lblDescr = 2131296842;

    public static final int lblEventDesc = 2131296843;

    public static final int lblFacebookCost = 2131296844;

    public static final int lblFollowers = 2131296845;

    public static final int lblFollowersValue = 2131296846;

    public static final int lblGameMoney = 2131296847;

    public static final int lblHeadDate = 2131296848;

    public static final int lblHeadMoney = 2131296849;

    public static final int lblHeadTitle = 2131296850;

    public static final int lblHeader = 2131296851;

    public static final int lblHeaderCompetition = 2131296852;

    public static final int lblHeaderDate = 2131296853;

    public static final int lblHeaderStadium = 2131296854;

    public static final int lblHomeScore = 2131296855;

    public static final int lblHomeTeam = 2131296856;

    public static final int lblInstagramCost = 2131296857;

    public static final int lblLeft = 2131296858;

    public static final int lblLevel1 = 2131296859;

    public static final int lblLevel2 = 2131296860;

    public static final int lblMoney = 2131296861;

    public static final int lblMoneyAv = 2131296862;

    public static final int lblMoneyTitle = 2131296863;

    public static final int lblMoneyTotal = 2131296864;

    public static final int lblName = 2131296865;

    public static final int lblName0 = 2131296866;

    public static final int lblName1 = 2131296867;

    public static final int lblName2 = 2131296868;

    public static final int lblName3 = 2131296869;

    public static final int lblName4 = 2131296870;

    public static final int lblName5 = 2131296871;

    public static final int lblName6 = 2131296872;

    public static final int lblName7 = 2131296873;

    public static final int lblName8 = 2131296874;

    public static final int lblName9 = 2131296875;

    public static final int lblNoData = 2131296876;

    public static final int lblNone = 2131296877;

    public static final int lblPlayerLeft = 2131296878;

    public static final int lblPlayerRight = 2131296879;

    public static final int lblPos0 = 2131296880;

    public static final int lblPos1 = 2131296881;

    public static final int lblPos2 = 2131296882;

    public static final int lblPos3 = 2131296883;

    public static final int lblPos4 = 2131296884;

    public static final int lblPos5 = 2131296885;

    public static final int lblPos6 = 2131296886;

    public static final int lblPos7 = 2131296887;

    public static final int lblPos8 = 2131296888;

    public static final int lblPos9 = 2131296889;

    public static final int lblPosLeft = 2131296890;

    public static final int lblPosRight = 2131296891;

    public static final int lblPosition = 2131296892;

    public static final int lblPotMoney = 2131296893;

    public static final int lblRelatrionshipValue = 2131296894;

    public static final int lblRep = 2131296895;

    public static final int lblResult = 2131296896;

    public static final int lblRewardDesc = 2131296897;

    public static final int lblRewardTitle = 2131296898;

    public static final int lblRewardValue = 2131296899;

    public static final int lblRight = 2131296900;

    public static final int lblTeam = 2131296901;

    public static final int lblTeam0 = 2131296902;

    public static final int lblTeam1 = 2131296903;

    public static final int lblTeam2 = 2131296904;

    public static final int lblTeam3 = 2131296905;

    public static final int lblTeam4 = 2131296906;

    public static final int lblTeam5 = 2131296907;

    public static final int lblTeam6 = 2131296908;

    public static final int lblTeam7 = 2131296909;

    public static final int lblTeam8 = 2131296910;

    public static final int lblTeam9 = 2131296911;

    public static final int lblTiktokCost = 2131296912;

    public static final int lblTime = 2131296913;

    public static final int lblTitle = 2131296914;

    public static final int lblTitle1 = 2131296915;

    public static final int lblTitle2 = 2131296916;

    public static final int lblTitleGrandTotal = 2131296917;

    public static final int lblTransferStatus = 2131296918;

    public static final int lblTwitterCost = 2131296919;

    public static final int lblValue = 2131296920;

    public static final int lblValue1 = 2131296921;

    public static final int lblValue2 = 2131296922;

    public static final int lblValue3 = 2131296923;

    public static final int lblValue4 = 2131296924;

    public static final int lblValue5 = 2131296925;

    public static final int lblVotes = 2131296926;

    public static final int lblWindowStatus = 2131296927;

    public static final int lblYoutubeCost = 2131296928;

    public static final int lblscorersTitle = 2131296929;

    public static final int league = 2131296930;

    public static final int leagueLogo = 2131296931;

    public static final int leagueName = 2131296932;

    public static final int leftImg = 2131296934;

    public static final int leftRepLbl = 2131296935;

    public static final int leftTxt = 2131296937;

    public static final int levelLbl = 2131296939;

    public static final int llAmtMarker = 2131296946;

    public static final int llBetParentView = 2131296947;

    public static final int llButtonView = 2131296948;

    public static final int llButtons = 2131296949;

    public static final int llBuy = 2131296950;

    public static final int llBuySub = 2131296951;

    public static final int llContent = 2131296952;

    public static final int llDetail = 2131296953;

    public static final int llFinance = 2131296954;

    public static final int llForm = 2131296955;

    public static final int llHeadBtns = 2131296956;

    public static final int llHeader = 2131296957;

    public static final int llInterest = 2131296958;

    public static final int llInterestSub = 2131296959;

    public static final int llNationality = 2131296960;

    public static final int llPlayerLeft = 2131296961;

    public static final int llPlayerRight = 2131296962;

    public static final int llPopups = 2131296963;

    public static final int llPos = 2131296964;

    public static final int llPotParentView = 2131296965;

    public static final int llPts = 2131296966;

    public static final int llRating = 2131296967;

    public static final int llScores = 2131296968;

    public static final int llSell = 2131296969;

    public static final int llTeam1 = 2131296970;

    public static final int llTeam2 = 2131296971;

    public static final int llTitleView = 2131296972;

    public static final int llTopBar = 2131296973;

    public static final int llxFerList = 2131296974;

    public static final int logo1 = 2131296975;

    public static final int logo2 = 2131296976;

    public static final int logo3 = 2131296977;

    public static final int logo4 = 2131296978;

    public static final int logoView = 2131296979;

    public static final int lossLbl = 2131296980;

    public static final int lvlIcon = 2131296982;

    public static final int lvlLbl = 2131296983;

    public static final int main = 2131296985;

    public static final int matchesLbl = 2131296990;

    public static final int maxImg = 2131297012;

    public static final int maxLbl = 2131297013;

    public static final int message = 2131297014;

    public static final int minImg = 2131297016;

    public static final int minLbl = 2131297017;

    public static final int moneyCurrLbl = 2131297019;

    public static final int moneyLbl = 2131297020;

    public static final int name1 = 2131297052;

    public static final int name2 = 2131297053;

    public static final int name3 = 2131297054;

    public static final int name4 = 2131297055;

    public static final int nameLbl = 2131297056;

    public static final int nameLeft = 2131297057;

    public static final int nameRight = 2131297058;

    public static final int natImg = 2131297059;

    public static final int padImg = 2131297099;

    public static final int pan0 = 2131297100;

    public static final int pan1 = 2131297101;

    public static final int pan2 = 2131297102;

    public static final int parentPanel = 2131297105;

    public static final int percentLbl = 2131297113;

    public static final int playerNameLbl = 2131297115;

    public static final int pointsLbl = 2131297116;

    public static final int pos = 2131297117;

    public static final int posLbl = 2131297118;

    public static final int posTintLeft = 2131297119;

    public static final int posTintRight = 2131297120;

    public static final int positionLbl = 2131297122;

    public static final int positionLeft = 2131297123;

    public static final int positionRight = 2131297124;

    public static final int positionSmlLbl = 2131297125;

    public static final int positionTint = 2131297126;

    public static final int practiseBtn = 2131297128;

    public static final int practiseImage = 2131297129;

    public static final int progress1 = 2131297131;

    public static final int progress2 = 2131297132;

    public static final int progressBar = 2131297133;

    public static final int progressFollowers = 2131297134;

    public static final int progressLbl = 2131297135;

    public static final int rankLbl = 2131297139;

    public static final int ratingLeft = 2131297140;

    public static final int ratingLeftBack = 2131297141;

    public static final int ratingRight = 2131297142;

    public static final int ratingRightBack = 2131297143;

    public static final int recyclerView = 2131297146;

    public static final int regionLogo = 2131297147;

    public static final int regionName = 2131297148;

    public static final int repImg = 2131297149;

    public static final int repLbl = 2131297150;

    public static final int rewardCollectionView = 2131297155;

    public static final int rewardIcon = 2131297156;

    public static final int rewardLbl = 2131297157;

    public static final int rewardView = 2131297158;

    public static final int rightImg = 2131297160;

    public static final int rightRepLbl = 2131297161;

    public static final int rightTxt = 2131297163;

    public static final int rlAcademyDesc = 2131297166;

    public static final int rlContent = 2131297167;

    public static final int rlLeft = 2131297168;

    public static final int rlRight = 2131297169;

    public static final int rootView = 2131297170;

    public static final int runnerUpImg = 2131297173;

    public static final int runnerUpLbl = 2131297174;

    public static final int rvAchievements = 2131297175;

    public static final int rvBoots = 2131297176;

    public static final int rvFixtures = 2131297177;

    public static final int rvGoalScorers = 2131297178;

    public static final int rvLeagues = 2131297179;

    public static final int rvLeft = 2131297180;

    public static final int rvList = 2131297181;

    public static final int rvNationality = 2131297182;

    public static final int rvOtherGames = 2131297183;

    public static final int rvPads = 2131297184;

    public static final int rvPlayers = 2131297185;

    public static final int rvRight = 2131297186;

    public static final int rvStats = 2131297187;

    public static final int rvTeam = 2131297188;

    public static final int rvTeams = 2131297189;

    public static final int scoreLbl = 2131297194;

    public static final int scorePanel = 2131297195;

    public static final int seasonNo = 2131297212;

    public static final int sellImg = 2131297216;

    public static final int sellLbl = 2131297217;

    public static final int separator = 2131297218;

    public static final int slide_1 = 2131297229;

    public static final int slide_2 = 2131297230;

    public static final int slide_3 = 2131297231;

    public static final int slide_4 = 2131297232;

    public static final int spacer = 2131297239;

    public static final int starImg = 2131297251;

    public static final int starsImg = 2131297252;

    public static final int sunray1 = 2131297263;

    public static final int sunray2 = 2131297264;

    public static final int table = 2131297267;

    public static final int tameLbl = 2131297281;

    public static final int tapLbl = 2131297282;

    public static final int tblLastYear = 2131297283;

    public static final int tblMessages = 2131297284;

    public static final int tblMoney = 2131297285;

    public static final int tblScores = 2131297286;

    public static final int tblTeams = 2131297287;

    public static final int teamImg = 2131297288;

    public static final int teamLbl = 2131297289;

    public static final int teamLogo = 2131297290;

    public static final int teamName = 2131297291;

    public static final int teamNameLbl = 2131297292;

    public static final int textEnd = 2131297295;

    public static final int textStart = 2131297298;

    public static final int text_dialog = 2131297300;

    public static final int text_dialog_bg = 2131297301;

    public static final int timerBAr = 2131297312;

    public static final int title = 2131297313;

    public static final int titleBar = 2131297314;

    public static final int titleLbl = 2131297316;

    public static final int tvAet = 2131297330;

    public static final int tvAge = 2131297331;

    public static final int tvApps = 2131297332;

    public static final int tvAssists = 2131297333;

    public static final int tvAway = 2131297334;

    public static final int tvD = 2131297335;

    public static final int tvDate = 2131297336;

    public static final int tvDebug = 2131297337;

    public static final int tvDesc = 2131297338;

    public static final int tvEmptyView = 2131297339;

    public static final int tvF0 = 2131297340;

    public static final int tvF1 = 2131297341;

    public static final int tvF2 = 2131297342;

    public static final int tvF3 = 2131297343;

    public static final int tvF4 = 2131297344;

    public static final int tvGA = 2131297345;

    public static final int tvGD = 2131297346;

    public static final int tvGF = 2131297347;

    public static final int tvGoals = 2131297348;

    public static final int tvHeader = 2131297349;

    public static final int tvHome = 2131297350;

    public static final int tvL = 2131297351;

    public static final int tvLogo = 2131297352;

    public static final int tvMatchMultiplier = 2131297353;

    public static final int tvMatchRating = 2131297354;

    public static final int tvMerit = 2131297355;

    public static final int tvName = 2131297356;

    public static final int tvNationality = 2131297357;

    public static final int tvP = 2131297358;

    public static final int tvPlayerName = 2131297359;

    public static final int tvPos = 2131297360;

    public static final int tvPosition = 2131297361;

    public static final int tvPts = 2131297362;

    public static final int tvRegion = 2131297363;

    public static final int tvRep = 2131297364;

    public static final int tvResp1 = 2131297365;

    public static final int tvResp2 = 2131297366;

    public static final int tvResp3 = 2131297367;

    public static final int tvResp4 = 2131297368;

    public static final int tvRights = 2131297369;

    public static final int tvScore = 2131297370;

    public static final int tvTeam = 2131297371;

    public static final int tvTeamName = 2131297372;

    public static final int tvText = 2131297373;

    public static final int tvTitle = 2131297374;

    public static final int tvTotal = 2131297375;

    public static final int tvVal = 2131297376;

    public static final int tvW = 2131297377;

    public static final int tvYear = 2131297378;

    public static final int txtThanks = 2131297379;

    public static final int txtView = 2131297380;

    public static final int upgBtn = 2131297385;

    public static final int upgLbl = 2131297386;

    public static final int upgNextLbl = 2131297387;

    public static final int vOverlay = 2131297389;

    public static final int vScrollEnabler = 2131297390;

    public static final int vScrollView = 2131297391;

    public static final int valueLbl = 2131297392;

    public static final int viewAgent1 = 2131297394;

    public static final int viewAwayTeam = 2131297395;

    public static final int viewBack = 2131297396;

    public static final int viewDesc = 2131297397;

    public static final int viewEnd = 2131297398;

    public static final int viewEventDesc = 2131297399;

    public static final int viewGameSpeed = 2131297400;

    public static final int viewHeadLeague = 2131297401;

    public static final int viewHeadMoney = 2131297402;

    public static final int viewHomeTeam = 2131297403;

    public static final int viewParent = 2131297404;

    public static final int viewPlayer1Divider = 2131297405;

    public static final int viewPlayer2Divider = 2131297406;

    public static final int viewRewardParent = 2131297407;

    public static final int viewShadower = 2131297408;

    public static final int viewStart = 2131297409;

    public static final int viewStartEndPanel = 2131297410;

    public static final int viewpager = 2131297417;

    public static final int vsLeft = 2131297420;

    public static final int vsRight = 2131297421;

    public static final int waiting = 2131297422;

    public static final int weeksLbl = 2131297423;

    public static final int winLbl = 2131297426;

    public static final int winnerSeparator = 2131297427;

    public static final int xferListImg = 2131297436;

    public static final int xferListLbl = 2131297437;

    public static final int yearLbl = 2131297438;
  }

  /** Resource identifiers for layout XML files. */
  public static final class layout {
    private layout() {}

    public static final int activity_about = 2131492892;

    public static final int activity_achievement = 2131492893;

    public static final int activity_agent = 2131492894;

    public static final int activity_base = 2131492895;

    public static final int activity_club_select = 2131492896;

    public static final int activity_club_select2 = 2131492897;

    public static final int activity_create_character = 2131492898;

    public static final int activity_editor_team_select = 2131492899;

    public static final int activity_equipment = 2131492900;

    public static final int activity_europe_map = 2131492901;

    public static final int activity_event = 2131492902;

    public static final int activity_fav_teams = 2131492903;

    public static final int activity_finance = 2131492904;

    public static final int activity_fixtures = 2131492905;

    public static final int activity_gamble = 2131492906;

    public static final int activity_game_menu = 2131492907;

    public static final int activity_goal_scorers = 2131492908;

    public static final int activity_http_rename = 2131492909;

    public static final int activity_intro = 2131492910;

    public static final int activity_league = 2131492911;

    public static final int activity_main = 2131492912;

    public static final int activity_match = 2131492913;

    public static final int activity_match_reward = 2131492914;

    public static final int activity_match_summary = 2131492915;

    public static final int activity_message = 2131492916;

    public static final int activity_nationality_select = 2131492917;

    public static final int activity_negotiation1 = 2131492918;

    public static final int activity_negotiation2 = 2131492919;

    public static final int activity_penalty_comp = 2131492920;

    public static final int activity_player1_v1_popup = 2131492921;

    public static final int activity_player_of_year = 2131492922;

    public static final int activity_player_search = 2131492923;

    public static final int activity_reward = 2131492924;

    public static final int activity_season_summary = 2131492925;

    public static final int activity_shop = 2131492926;

    public static final int activity_social_media = 2131492927;

    public static final int activity_splash = 2131492928;

    public static final int activity_stats = 2131492929;

    public static final int activity_team = 2131492930;

    public static final int activity_team_of_year = 2131492931;

    public static final int activity_tops = 2131492932;

    public static final int activity_transfer_center = 2131492933;

    public static final int activity_upgrade = 2131492934;

    public static final int alert_dialog = 2131492935;

    public static final int alert_manager_popup = 2131492936;

    public static final int alert_player_popup = 2131492937;

    public static final int alert_progress_indicator = 2131492938;

    public static final int custom_button = 2131492939;

    public static final int custom_fsprogressbar = 2131492941;

    public static final int fragment_upgrade_academy = 2131492957;

    public static final int fragment_upgrade_finance = 2131492958;

    public static final int fragment_upgrade_footy = 2131492959;

    public static final int fragment_upgrade_performance = 2131492960;

    public static final int fragment_upgrade_stadium = 2131492961;

    public static final int fragment_upgrade_transfer_in = 2131492962;

    public static final int fragment_upgrade_transfer_out = 2131492963;

    public static final int fs_avatarview = 2131492964;

    public static final int fs_group_draw = 2131492965;

    public static final int fs_slide_anim = 2131492966;

    public static final int header_gameshop = 2131492967;

    public static final int item_ability = 2131492968;

    public static final int item_ability_select = 2131492969;

    public static final int item_achievement = 2131492970;

    public static final int item_achievement_earned = 2131492971;

    public static final int item_achievement_earnedcareer = 2131492972;

    public static final int item_achievement_normal = 2131492973;

    public static final int item_achievement_normalcareer = 2131492974;

    public static final int item_agent = 2131492975;

    public static final int item_carrer_ability = 2131492976;

    public static final int item_carrer_property = 2131492977;

    public static final int item_champions = 2131492978;

    public static final int item_club_select = 2131492979;

    public static final int item_editorteam = 2131492980;

    public static final int item_endorse = 2131492981;

    public static final int item_endorselocked = 2131492982;

    public static final int item_endorsevacant = 2131492983;

    public static final int item_entry = 2131492984;

    public static final int item_eoy_ability = 2131492985;

    public static final int item_eoy_overall = 2131492986;

    public static final int item_equipment_boot = 2131492987;

    public static final int item_equipment_pad = 2131492988;

    public static final int item_event_abilityexp = 2131492989;

    public static final int item_event_reward = 2131492990;

    public static final int item_favteams = 2131492991;

    public static final int item_finance = 2131492992;

    public static final int item_fixture = 2131492993;

    public static final int item_fixture_and_header_cell = 2131492994;

    public static final int item_fixture_cell = 2131492995;

    public static final int item_fixture_header = 2131492996;

    public static final int item_gamble = 2131492997;

    public static final int item_game_upgrade = 2131492998;

    public static final int item_gameshop = 2131492999;

    public static final int item_hall_of_fame = 2131493000;

    public static final int item_intro_cell = 2131493001;

    public static final int item_investment = 2131493002;

    public static final int item_league = 2131493003;

    public static final int item_lifestyle = 2131493004;

    public static final int item_match = 2131493005;

    public static final int item_match_summary_info = 2131493006;

    public static final int item_match_summary_money = 2131493007;

    public static final int item_match_summary_score = 2131493008;

    public static final int item_message = 2131493009;

    public static final int item_nationality = 2131493010;

    public static final int item_other_game = 2131493011;

    public static final int item_penalty_comp = 2131493012;

    public static final int item_player = 2131493013;

    public static final int item_player1v1 = 2131493014;

    public static final int item_player_of_year = 2131493015;

    public static final int item_player_search = 2131493016;

    public static final int item_relationship = 2131493017;

    public static final int item_reward = 2131493018;

    public static final int item_season_summary_league = 2131493019;

    public static final int item_shop = 2131493020;

    public static final int item_stats = 2131493021;

    public static final int item_stats_club_history = 2131493022;

    public static final int item_stats_club_history_header = 2131493023;

    public static final int item_stats_header = 2131493024;

    public static final int item_team = 2131493025;

    public static final int item_teams = 2131493026;

    public static final int item_top_scorers = 2131493027;

    public static final int item_tops = 2131493028;

    public static final int item_toy_four = 2131493029;

    public static final int item_toy_one = 2131493030;

    public static final int item_toy_three = 2131493031;

    public static final int item_toy_two = 2131493032;

    public static final int item_transfercenter = 2131493033;

    public static final int item_upgrade_academy = 2131493034;

    public static final int item_upgrade_default = 2131493035;

    public static final int item_upgrade_transferin = 2131493036;

    public static final int item_upgrade_transferout = 2131493037;

    public static final int item_winner_summary = 2131493038;

    public static final int item_world_best = 2131493039;

    public static final int item_world_ranking = 2131493040;

    public static final int popup_download_progress_dialog = 2131493098;

    public static final int popup_edit_dialog = 2131493099;

    public static final int popup_horizon_image_dialog = 2131493100;

    public static final int popup_info_dialog = 2131493101;

    public static final int popup_question_image_dialog = 2131493102;

    public static final int position_dialog = 2131493103;
  }

  /** Resource identifiers for mipmap assets. */
  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_foreground = 2131623937;

    public static final int ic_launcher_round = 2131623938;
  }

  /** Raw asset resource identifiers. */
  public static final class raw {
    private raw() {}

    public static final int alb_firstnamesmale = 2131755008;

    public static final int alb_surnames = 2131755009;

    public static final int arg_firstnamesmale = 2131755010;

    public static final int arg_surnames = 2131755011;

    public static final int aus_firstnamesmale = 2131755012;

    public static final int aus_surnames = 2131755013;

    public static final int aut_firstnamesmale = 2131755014;

    public static final int aut_surnames = 2131755015;

    public static final int bel_firstnamesmale = 2131755016;

    public static final int bel_surnames = 2131755017;

    public static final int bih_firstnamesmale = 2131755018;

    public static final int bih_surnames = 2131755019;

    public static final int bra_firstnamesmale = 2131755020;

    public static final int bra_surnames = 2131755021;

    public static final int cashregister = 2131755022;

    public static final int chat1 = 2131755023;

    public static final int chat2 = 2131755024;

    public static final int chn_firstnamesmale = 2131755025;

    public static final int chn_surnames = 2131755026;

    public static final int civ_firstnamesmale = 2131755027;

    public static final int civ_surnames = 2131755028;

    public static final int cmr_firstnamesmale = 2131755029;

    public static final int cmr_surnames = 2131755030;

    public static final int cod_firstnamesmale = 2131755031;

    public static final int cod_surnames = 2131755032;

    public static final int col_firstnamesmale = 2131755033;

    public static final int col_surnames = 2131755034;

    public static final int countdownloop = 2131755037;

    public static final int counter = 2131755038;

    public static final int cro_firstnamesmale = 2131755039;

    public static final int cro_surnames = 2131755040;

    public static final int cyp_firstnamesmale = 2131755041;

    public static final int cyp_surnames = 2131755042;

    public static final int cze_firstnamesmale = 2131755043;

    public static final int cze_surnames = 2131755044;

    public static final int den_firstnamesmale = 2131755045;

    public static final int den_surnames = 2131755046;

    public static final int eng_firstnamesmale = 2131755047;

    public static final int eng_surnames = 2131755048;

    public static final int error = 2131755049;

    public static final int esp_firstnamesmale = 2131755050;

    public static final int esp_surnames = 2131755051;

    public static final int fin_firstnamesmale = 2131755052;

    public static final int fin_surnames = 2131755053;

    public static final int flash0 = 2131755054;

    public static final int flash1 = 2131755055;

    public static final int flash2 = 2131755056;

    public static final int flash3 = 2131755057;

    public static final int fra_firstnamesmale = 2131755058;

    public static final int fra_surnames = 2131755059;

    public static final int friendlybuttonclick = 2131755060;

    public static final int friendlybuttonclickquite = 2131755061;

    public static final int gamemusic1 = 2131755062;

    public static final int gamemusic10 = 2131755063;

    public static final int gamemusic11 = 2131755064;

    public static final int gamemusic2 = 2131755065;

    public static final int gamemusic3 = 2131755066;

    public static final int gamemusic4 = 2131755067;

    public static final int gamemusic5 = 2131755068;

    public static final int gamemusic6 = 2131755069;

    public static final int gamemusic7 = 2131755070;

    public static final int gamemusic8 = 2131755071;

    public static final int gamemusic9 = 2131755072;

    public static final int ger_firstnamesmale = 2131755073;

    public static final int ger_surnames = 2131755074;

    public static final int gha_firstnamesmale = 2131755075;

    public static final int gha_surnames = 2131755076;

    public static final int gre_firstnamesmale = 2131755077;

    public static final int gre_surnames = 2131755078;

    public static final int header = 2131755079;

    public static final int hun_firstnamesmale = 2131755080;

    public static final int hun_surnames = 2131755081;

    public static final int ind_firstnamesmale = 2131755082;

    public static final int ind_surnames = 2131755083;

    public static final int irl_firstnamesmale = 2131755084;

    public static final int irl_surnames = 2131755085;

    public static final int isl_firstnamesmale = 2131755086;

    public static final int isl_surnames = 2131755087;

    public static final int ita_firstnamesmale = 2131755088;

    public static final int ita_surnames = 2131755089;

    public static final int jpn_firstnamesmale = 2131755090;

    public static final int jpn_surnames = 2131755091;

    public static final int levelup1 = 2131755092;

    public static final int levelup2 = 2131755093;

    public static final int logo = 2131755094;

    public static final int mar_firstnamesmale = 2131755095;

    public static final int mar_surnames = 2131755096;

    public static final int mli_firstnamesmale = 2131755097;

    public static final int mli_surnames = 2131755098;

    public static final int mne_firstnamesmale = 2131755099;

    public static final int mne_surnames = 2131755100;

    public static final int nationalrankings = 2131755101;

    public static final int ned_firstnamesmale = 2131755102;

    public static final int ned_surnames = 2131755103;

    public static final int ngr_firstnamesmale = 2131755104;

    public static final int ngr_surnames = 2131755105;

    public static final int nir_firstnamesmale = 2131755106;

    public static final int nir_surnames = 2131755107;

    public static final int no = 2131755108;

    public static final int nor_firstnamesmale = 2131755109;

    public static final int nor_surnames = 2131755110;

    public static final int pol_firstnamesmale = 2131755111;

    public static final int pol_surnames = 2131755112;

    public static final int por_firstnamesmale = 2131755113;

    public static final int por_surnames = 2131755114;

    public static final int rou_firstnamesmale = 2131755115;

    public static final int rou_surnames = 2131755116;

    public static final int rus_firstnamesmale = 2131755117;

    public static final int rus_surnames = 2131755118;

    public static final int sco_firstnamesmale = 2131755119;

    public static final int sco_surnames = 2131755120;

    public static final int sen_firstnamesmale = 2131755121;

    public static final int sen_surnames = 2131755122;

    public static final int slo_firstnamesmale = 2131755123;

    public static final int slo_surnames = 2131755124;

    public static final int srb_firstnamesmale = 2131755125;

    public static final int srb_surnames = 2131755126;

    public static final int stamp = 2131755127;

    public static final int sui_firstnamesmale = 2131755128;

    public static final int sui_surnames = 2131755129;

    public static final int svk_firstnamesmale = 2131755130;

    public static final int svk_surnames = 2131755131;

    public static final int swe_firstnamesmale = 2131755132;

    public static final int swe_surnames = 2131755133;

    public static final int tur_firstnamesmale = 2131755134;

    public static final int tur_surnames = 2131755135;

    public static final int ukr_firstnamesmale = 2131755136;

    public static final int ukr_surnames = 2131755137;

    public static final int usa_firstnamesmale = 2131755138;

    public static final int usa_surnames = 2131755139;

    public static final int wal_firstnamesmale = 2131755140;

    public static final int wal_surnames = 2131755141;

    public static final int wheektick = 2131755142;

    public static final int wheeltick = 2131755143;

    public static final int whistle1 = 2131755144;

    public static final int whistle1quiet = 2131755145;

    public static final int whistle1quietest = 2131755146;

    public static final int whistle2 = 2131755147;

    public static final int whistle2quiet = 2131755148;

    public static final int whistle2quietest = 2131755149;

    public static final int whoosh1 = 2131755150;

    public static final int whoosh2 = 2131755151;

    public static final int whoosh3 = 2131755152;

    public static final int yes = 2131755153;
  }

  /** String resource identifiers. */
  public static final class string {
    private string() {}

    public static final int About_Info = 2131820544;

    public static final int About_OtherGames = 2131820545;

    public static final int About_Privacy = 2131820546;

    public static final int About_Reset = 2131820547;

    public static final int About_ResetGameDesc = 2131820548;

    public static final int About_Title1 = 2131820549;

    public static final int About_Version = 2131820550;

    public static final int Achieve_Attendance = 2131820551;

    public static final int Achieve_BuyFee = 2131820552;

    public static final int Achieve_BuyPlayers = 2131820553;

    public static final int Achieve_GameCentreProbDesc = 2131820554;

    public static final int Achieve_HaveCash = 2131820555;

    public static final int Achieve_HireManagers = 2131820556;

    public static final int Achieve_ReachLeague = 2131820557;

    public static final int Achieve_ScoreGoals = 2131820558;

    public static final int Achieve_SellFee = 2131820559;

    public static final int Achieve_SellPlayers = 2131820560;

    public static final int Achieve_Title = 2131820561;

    public static final int Achieve_UpgradeXTimes = 2131820562;

    public static final int Achieve_WinGames = 2131820563;

    public static final int CreateTeam_ExistingTeam = 2131820564;

    public static final int CreateTeam_GameDesc = 2131820565;

    public static final int CreateTeam_GameHead = 2131820566;

    public static final int CreateTeam_Nationality = 2131820567;

    public static final int CreateTeam_NewTeam = 2131820568;

    public static final int CreateTeam_StadiumName = 2131820569;

    public static final int CreateTeam_TeamName = 2131820570;

    public static final int FinanceKey_01 = 2131820571;

    public static final int FinanceKey_02 = 2131820572;

    public static final int FinanceKey_03 = 2131820573;

    public static final int FinanceKey_04 = 2131820574;

    public static final int FinanceKey_05 = 2131820575;

    public static final int FinanceKey_06 = 2131820576;

    public static final int FinanceKey_07 = 2131820577;

    public static final int FinanceKey_08 = 2131820578;

    public static final int FinanceKey_09 = 2131820579;

    public static final int FinanceKey_10 = 2131820580;

    public static final int FinanceKey_11 = 2131820581;

    public static final int FinanceKey_12 = 2131820582;

    public static final int FinanceKey_13 = 2131820583;

    public static final int FinanceKey_14 = 2131820584;

    public static final int FinanceKey_15 = 2131820585;

    public static final int FinanceKey_16 = 2131820586;

    public static final int FinanceKey_17 = 2131820587;

    public static final int FinanceKey_18 = 2131820588;

    public static final int FinanceKey_19 = 2131820589;

    public static final int FinanceKey_20 = 2131820590;

    public static final int FinanceKey_21 = 2131820591;

    public static final int FinanceKey_22 = 2131820592;

    public static final int FinanceKey_23 = 2131820593;

    public static final int FinanceKey_24 = 2131820594;

    public static final int FinanceKey_25 = 2131820595;

    public static final int FinanceKey_26 = 2131820596;

    public static final int FinanceKey_27 = 2131820597;

    public static final int FinanceKey_28 = 2131820598;

    public static final int FinanceKey_29 = 2131820599;

    public static final int FinanceKey_30 = 2131820600;

    public static final int FinanceKey_31 = 2131820601;

    public static final int Finance_CashTotal = 2131820602;

    public static final int Finance_DataAllTime = 2131820603;

    public static final int Finance_DataSeason = 2131820604;

    public static final int Finance_GetCash = 2131820605;

    public static final int Finance_MoneyIn = 2131820606;

    public static final int Finance_MoneyOut = 2131820607;

    public static final int Finance_TitleAllTime = 2131820608;

    public static final int Finance_TitleSeason = 2131820609;

    public static final int GameMenu_Achievements = 2131820610;

    public static final int GameMenu_CashGame = 2131820611;

    public static final int GameMenu_DataEditor = 2131820612;

    public static final int GameMenu_League = 2131820613;

    public static final int GameMenu_Messages = 2131820614;

    public static final int GameMenu_NextMatch = 2131820615;

    public static final int GameMenu_NextSeason = 2131820616;

    public static final int GameMenu_PlayerSearch = 2131820617;

    public static final int GameMenu_RateGame1Desc = 2131820618;

    public static final int GameMenu_RateGameDesc = 2131820619;

    public static final int GameMenu_Shop = 2131820620;

    public static final int GameMenu_Squad = 2131820621;

    public static final int GameMenu_Title = 2131820622;

    public static final int GameMenu_Upgrades = 2131820623;

    public static final int GoalScore_NoneGeneric = 2131820624;

    public static final int Help_Achievements = 2131820625;

    public static final int Help_CreateExisting = 2131820626;

    public static final int Help_Finance = 2131820627;

    public static final int Help_GameShop = 2131820628;

    public static final int Help_GcLeaderboard = 2131820629;

    public static final int Help_LeagueFinanced = 2131820630;

    public static final int Help_Leagues = 2131820631;

    public static final int Help_MatchSummary = 2131820632;

    public static final int Help_PlayerSearch = 2131820633;

    public static final int Help_SeasonSummary = 2131820634;

    public static final int Help_UpgradeAcademy = 2131820635;

    public static final int Help_UpgradeFinance = 2131820636;

    public static final int Help_UpgradeFooty = 2131820637;

    public static final int Help_UpgradePerformance = 2131820638;

    public static final int Help_UpgradeStadium = 2131820639;

    public static final int Help_UpgradeTransfersIn = 2131820640;

    public static final int Help_UpgradeTransfersOut = 2131820641;

    public static final int Help_UserTeam = 2131820642;

    public static final int HttpRename_Complete = 2131820643;

    public static final int HttpRename_FileTitle = 2131820644;

    public static final int HttpRename_InvalidUrl = 2131820645;

    public static final int League_Editor = 2131820646;

    public static final int League_EditorNotAv = 2131820647;

    public static final int League_Finances = 2131820648;

    public static final int League_TitleDrawnShort = 2131820649;

    public static final int League_TitleForm = 2131820650;

    public static final int League_TitleGoalDiffShort = 2131820651;

    public static final int League_TitleGoalsAgainstShort = 2131820652;

    public static final int League_TitleGoalsForShort = 2131820653;

    public static final int League_TitleLostShort = 2131820654;

    public static final int League_TitlePlayedShort = 2131820655;

    public static final int League_TitlePointsShort = 2131820656;

    public static final int League_TitlePositionMoney = 2131820657;

    public static final int League_TitlePositionShort = 2131820658;

    public static final int League_TitleTV = 2131820659;

    public static final int League_TitleTeam = 2131820660;

    public static final int League_TitleWonShort = 2131820661;

    public static final int MainMenu_ContactUsAttach = 2131820662;

    public static final int MainMenu_ContactUsBug = 2131820663;

    public static final int MainMenu_ContactUsComment = 2131820664;

    public static final int MainMenu_ContinueGame = 2131820665;

    public static final int MainMenu_NewGame = 2131820666;

    public static final int MainMenu_NewGameWarn = 2131820667;

    public static final int MatchSum_AttAway = 2131820668;

    public static final int MatchSum_AttHome = 2131820669;

    public static final int MatchSum_Bar = 2131820670;

    public static final int MatchSum_ConcededBonus = 2131820671;

    public static final int MatchSum_DrawBonus = 2131820672;

    public static final int MatchSum_ExecBox = 2131820673;

    public static final int MatchSum_GoalBonus = 2131820674;

    public static final int MatchSum_LossBonus = 2131820675;

    public static final int MatchSum_MOTMBonus = 2131820676;

    public static final int MatchSum_MoneyTitle = 2131820677;

    public static final int MatchSum_Shop = 2131820678;

    public static final int MatchSum_WinBonus = 2131820679;

    public static final int Match_AttShort = 2131820680;

    public static final int Match_FullTime = 2131820681;

    public static final int Match_Goal = 2131820682;

    public static final int Match_HalfTime = 2131820683;

    public static final int Match_KickOff = 2131820684;

    public static final int Match_RefReady = 2131820685;

    public static final int MessageF_001 = 2131820686;

    public static final int MessageF_002 = 2131820687;

    public static final int MessageF_003 = 2131820688;

    public static final int MessageT_001 = 2131820689;

    public static final int Message_0001 = 2131820690;

    public static final int Message_0002 = 2131820691;

    public static final int Message_0003 = 2131820692;

    public static final int Message_0004 = 2131820693;

    public static final int Message_0005 = 2131820694;

    public static final int Message_0006 = 2131820695;

    public static final int Message_0007 = 2131820696;

    public static final int Message_0008 = 2131820697;

    public static final int Message_0009 = 2131820698;

    public static final int Message_0010 = 2131820699;

    public static final int Message_0011 = 2131820700;

    public static final int Message_0012 = 2131820701;

    public static final int Message_0013 = 2131820702;

    public static final int Message_0014 = 2131820703;

    public static final int Message_0015 = 2131820704;

    public static final int Message_0016 = 2131820705;

    public static final int Message_0017 = 2131820706;

    public static final int Message_0018 = 2131820707;

    public static final int Message_NoMsgs = 2131820708;

    public static final int Message_WeeklyMsgs = 2131820709;

    public static final int Misc_And = 2131820710;

    public static final int Misc_Back = 2131820711;

    public static final int Misc_DownloadComplete = 2131820712;

    public static final int Misc_Downloading = 2131820713;

    public static final int Misc_Fixtures = 2131820714;

    public static final int Misc_ForceSwUpgrade = 2131820715;

    public static final int Misc_Game = 2131820716;

    public static final int Misc_GoalAssists = 2131820717;

    public static final int Misc_GoalScorers = 2131820718;

    public static final int Misc_HackedDesc = 2131820719;

    public static final int Misc_Item = 2131820720;

    public static final int Misc_League = 2131820721;

    public static final int Misc_Manager = 2131820722;

    public static final int Misc_Matches = 2131820723;

    public static final int Misc_MaxShort = 2131820724;

    public static final int Misc_Money = 2131820725;

    public static final int Misc_Next = 2131820726;

    public static final int Misc_No = 2131820727;

    public static final int Misc_NoFundsNoValueDesc = 2131820728;

    public static final int Misc_NoFundsValueDesc = 2131820729;

    public static final int Misc_None = 2131820730;

    public static final int Misc_NotApplicable = 2131820731;

    public static final int Misc_NotInterested = 2131820732;

    public static final int Misc_PerWeekShort = 2131820733;

    public static final int Misc_Player = 2131820734;

    public static final int Misc_PleaseWait = 2131820735;

    public static final int Misc_PlrPosLrgAT = 2131820736;

    public static final int Misc_PlrPosLrgDC = 2131820737;

    public static final int Misc_PlrPosLrgDL = 2131820738;

    public static final int Misc_PlrPosLrgDR = 2131820739;

    public static final int Misc_PlrPosLrgGK = 2131820740;

    public static final int Misc_PlrPosLrgMC = 2131820741;

    public static final int Misc_PlrPosLrgMG = 2131820742;

    public static final int Misc_PlrPosLrgML = 2131820743;

    public static final int Misc_PlrPosLrgMR = 2131820744;

    public static final int Misc_PlrPosSmlAT = 2131820745;

    public static final int Misc_PlrPosSmlDC = 2131820746;

    public static final int Misc_PlrPosSmlDL = 2131820747;

    public static final int Misc_PlrPosSmlDR = 2131820748;

    public static final int Misc_PlrPosSmlGK = 2131820749;

    public static final int Misc_PlrPosSmlMC = 2131820750;

    public static final int Misc_PlrPosSmlMG = 2131820751;

    public static final int Misc_PlrPosSmlML = 2131820752;

    public static final int Misc_PlrPosSmlMR = 2131820753;

    public static final int Misc_PlrPosSmlSub = 2131820754;

    public static final int Misc_QuitDesc = 2131820755;

    public static final int Misc_Results = 2131820756;

    public static final int Misc_Season = 2131820757;

    public static final int Misc_SeasonFixtures = 2131820758;

    public static final int Misc_Seconds = 2131820759;

    public static final int Misc_Shop = 2131820760;

    public static final int Misc_SquadCapacity = 2131820761;

    public static final int Misc_SquadCapacityShort = 2131820762;

    public static final int Misc_TeamFixtures = 2131820763;

    public static final int Misc_Week = 2131820764;

    public static final int Misc_Weeks = 2131820765;

    public static final int Misc_Yes = 2131820766;

    public static final int Month_01 = 2131820767;

    public static final int Month_02 = 2131820768;

    public static final int Month_03 = 2131820769;

    public static final int Month_04 = 2131820770;

    public static final int Month_05 = 2131820771;

    public static final int Month_06 = 2131820772;

    public static final int Month_07 = 2131820773;

    public static final int Month_08 = 2131820774;

    public static final int Month_09 = 2131820775;

    public static final int Month_10 = 2131820776;

    public static final int Month_11 = 2131820777;

    public static final int Month_12 = 2131820778;

    public static final int Nat_Title = 2131820779;

    public static final int PlayerSearch_AllPlayers = 2131820780;

    public static final int PlayerSearch_AllPositions = 2131820781;

    public static final int PlayerSearch_Buy = 2131820782;

    public static final int PlayerSearch_InterestOnly = 2131820783;

    public static final int PlayerSearch_Title = 2131820784;

    public static final int PlrPop_AddList = 2131820785;

    public static final int PlrPop_FindReplace = 2131820786;

    public static final int PlrPop_Release = 2131820787;

    public static final int PlrPop_SellFor = 2131820788;

    public static final int Reward_Claimed = 2131820789;

    public static final int Reward_Start = 2131820790;

    public static final int Reward_Time = 2131820791;

    public static final int Screen_001 = 2131820792;

    public static final int Screen_002 = 2131820793;

    public static final int Screen_003 = 2131820794;

    public static final int Screen_004 = 2131820795;

    public static final int Screen_005 = 2131820796;

    public static final int Screen_006 = 2131820797;

    public static final int Screen_007 = 2131820798;

    public static final int Screen_008 = 2131820799;

    public static final int Screen_009 = 2131820800;

    public static final int Season_AcademyTitle = 2131820801;

    public static final int Season_BottomHalf = 2131820802;

    public static final int Season_LeagueWin = 2131820803;

    public static final int Season_Merit = 2131820804;

    public static final int Season_MeritBonus = 2131820805;

    public static final int Season_MoneyTitle = 2131820806;

    public static final int Season_Promote = 2131820807;

    public static final int Season_Relegate = 2131820808;

    public static final int Season_TopHalf = 2131820809;

    public static final int Season_Total = 2131820810;

    public static final int Shop_AppStoreProb = 2131820811;

    public static final int Shop_CellRetrieveAppStore = 2131820812;

    public static final int Shop_ProductSold = 2131820813;

    public static final int Shop_PurchaseProb = 2131820814;

    public static final int Shop_PurchaseProbRestore = 2131820815;

    public static final int Shop_RedeemSuccessDesc = 2131820816;

    public static final int Shop_RestorePurchases = 2131820817;

    public static final int Shop_Unlocked = 2131820818;

    public static final int StatKey_Footy01 = 2131820819;

    public static final int StatKey_Footy02 = 2131820820;

    public static final int StatKey_Footy03 = 2131820821;

    public static final int StatKey_Footy04 = 2131820822;

    public static final int StatKey_Footy05 = 2131820823;

    public static final int StatKey_Footy06 = 2131820824;

    public static final int StatKey_Footy07 = 2131820825;

    public static final int StatKey_Footy08 = 2131820826;

    public static final int StatKey_Footy09 = 2131820827;

    public static final int StatKey_Footy10 = 2131820828;

    public static final int StatKey_Footy11 = 2131820829;

    public static final int StatKey_Footy12 = 2131820830;

    public static final int StatKey_Footy13 = 2131820831;

    public static final int StatKey_Footy14 = 2131820832;

    public static final int StatKey_Footy15 = 2131820833;

    public static final int StatKey_Footy16 = 2131820834;

    public static final int StatKey_Money01 = 2131820835;

    public static final int StatKey_Money02 = 2131820836;

    public static final int StatKey_Money03 = 2131820837;

    public static final int StatKey_Money04 = 2131820838;

    public static final int StatKey_Money05 = 2131820839;

    public static final int StatKey_Money06 = 2131820840;

    public static final int StatKey_Money07 = 2131820841;

    public static final int StatKey_Money08 = 2131820842;

    public static final int StatKey_Money09 = 2131820843;

    public static final int StatKey_Money10 = 2131820844;

    public static final int StatKey_Money11 = 2131820845;

    public static final int StatKey_Money12 = 2131820846;

    public static final int StatKey_Money13 = 2131820847;

    public static final int StatKey_Money14 = 2131820848;

    public static final int StatKey_Money15 = 2131820849;

    public static final int StatKey_Money16 = 2131820850;

    public static final int StatKey_Money17 = 2131820851;

    public static final int StatKey_Money18 = 2131820852;

    public static final int StatKey_Money19 = 2131820853;

    public static final int StatKey_Money20 = 2131820854;

    public static final int StatKey_Money21 = 2131820855;

    public static final int StatKey_Money22 = 2131820856;

    public static final int StatKey_Money23 = 2131820857;

    public static final int StatKey_Money24 = 2131820858;

    public static final int Stats_Apps = 2131820859;

    public static final int Stats_Assists = 2131820860;

    public static final int Stats_Goals = 2131820861;

    public static final int Stats_HeaderFooty = 2131820862;

    public static final int Stats_HeaderMoney = 2131820863;

    public static final int Stats_League = 2131820864;

    public static final int Stats_Pos = 2131820865;

    public static final int Stats_SeasonHist = 2131820866;

    public static final int Stats_SeasonNo = 2131820867;

    public static final int Team_MgrSelect = 2131820868;

    public static final int Team_SortName = 2131820869;

    public static final int Team_SortPos = 2131820870;

    public static final int Team_SortRep = 2131820871;

    public static final int Team_SortValue = 2131820872;

    public static final int Team_Wage = 2131820873;

    public static final int Team_WageTotal = 2131820874;

    public static final int Tip_01 = 2131820875;

    public static final int Tip_02 = 2131820876;

    public static final int Tip_03 = 2131820877;

    public static final int Tip_04 = 2131820878;

    public static final int Tip_05 = 2131820879;

    public static final int Tip_06 = 2131820880;

    public static final int Tip_07 = 2131820881;

    public static final int Tip_08 = 2131820882;

    public static final int Tip_09 = 2131820883;

    public static final int Tip_10 = 2131820884;

    public static final int Tip_11 = 2131820885;

    public static final int Tip_12 = 2131820886;

    public static final int Tip_13 = 2131820887;

    public static final int Tip_14 = 2131820888;

    public static final int Tip_15 = 2131820889;

    public static final int Tip_16 = 2131820890;

    public static final int Tip_17 = 2131820891;

    public static final int Tip_18 = 2131820892;

    public static final int Tip_19 = 2131820893;

    public static final int Tip_20 = 2131820894;

    public static final int Tip_21 = 2131820895;

    public static final int Tip_22 = 2131820896;

    public static final int Tip_23 = 2131820897;

    public static final int Tip_24 = 2131820898;

    public static final int Tip_25 = 2131820899;

    public static final int Tip_26 = 2131820900;

    public static final int Tip_27 = 2131820901;

    public static final int Tip_28 = 2131820902;

    public static final int Tip_29 = 2131820903;

    public static final int Tip_30 = 2131820904;

    public static final int Tip_31 = 2131820905;

    public static final int Tip_32 = 2131820906;

    public static final int Tops_Title = 2131820907;

    public static final int UpgAcademy_HeadMax = 2131820908;

    public static final int UpgAcademy_HeadMin = 2131820909;

    public static final int UpgAcademy_HelpMax = 2131820910;

    public static final int UpgAcademy_HelpMin = 2131820911;

    public static final int UpgAcademy_Title = 2131820912;

    public static final int UpgFinance_Block1 = 2131820913;

    public static final int UpgFinance_Title = 2131820914;

    public static final int UpgFooty_Title = 2131820915;

    public static final int UpgPerform_Title = 2131820916;

    public static final int UpgStadium_Block1 = 2131820917;

    public static final int UpgStadium_Block10 = 2131820918;

    public static final int UpgStadium_Block2 = 2131820919;

    public static final int UpgStadium_Block3 = 2131820920;

    public static final int UpgStadium_Block4 = 2131820921;

    public static final int UpgStadium_Block5 = 2131820922;

    public static final int UpgStadium_Block6 = 2131820923;

    public static final int UpgStadium_Block7 = 2131820924;

    public static final int UpgStadium_Block8 = 2131820925;

    public static final int UpgStadium_Block9 = 2131820926;

    public static final int UpgStadium_Title = 2131820927;

    public static final int UpgXferIn_HeadBuy = 2131820928;

    public static final int UpgXferIn_HeadInterest = 2131820929;

    public static final int UpgXferIn_HelpBuy = 2131820930;

    public static final int UpgXferIn_HelpInterest = 2131820931;

    public static final int UpgXferIn_Title = 2131820932;

    public static final int UpgXferOut_HeadList = 2131820933;

    public static final int UpgXferOut_HeadSale = 2131820934;

    public static final int UpgXferOut_HelpList = 2131820935;

    public static final int UpgXferOut_HelpSale = 2131820936;

    public static final int UpgXferOut_Title = 2131820937;

    public static final int Upgrade_AcademyPromoteChance = 2131820938;

    public static final int Upgrade_CashBonusMax = 2131820939;

    public static final int Upgrade_CashBonusMin = 2131820940;

    public static final int Upgrade_CashBonusTime = 2131820941;

    public static final int Upgrade_CashBonusWeeks = 2131820942;

    public static final int Upgrade_CashInterest = 2131820943;

    public static final int Upgrade_CashShirtSponsor = 2131820944;

    public static final int Upgrade_CashVaultMax = 2131820945;

    public static final int Upgrade_CashVaultSpeed = 2131820946;

    public static final int Upgrade_CashXferBudget = 2131820947;

    public static final int Upgrade_MatchAutoEnd = 2131820948;

    public static final int Upgrade_MatchAutoStart = 2131820949;

    public static final int Upgrade_MatchAutoStartHalf = 2131820950;

    public static final int Upgrade_MatchInjuryReduce = 2131820951;

    public static final int Upgrade_MatchSpeed = 2131820952;

    public static final int Upgrade_MatchTicketAway = 2131820953;

    public static final int Upgrade_PerformBottomHalfBonus = 2131820954;

    public static final int Upgrade_PerformChampionsBonus = 2131820955;

    public static final int Upgrade_PerformCleanSheetBonus = 2131820956;

    public static final int Upgrade_PerformDrawGame = 2131820957;

    public static final int Upgrade_PerformGoalBonus = 2131820958;

    public static final int Upgrade_PerformLoseGame = 2131820959;

    public static final int Upgrade_PerformMOTM = 2131820960;

    public static final int Upgrade_PerformMeritLeagueBonus = 2131820961;

    public static final int Upgrade_PerformPromoteBonus = 2131820962;

    public static final int Upgrade_PerformRelegateBonus = 2131820963;

    public static final int Upgrade_PerformTVRightsBonus = 2131820964;

    public static final int Upgrade_PerformTopHalfBonus = 2131820965;

    public static final int Upgrade_PerformWinGame = 2131820966;

    public static final int Upgrade_SquadCapacity = 2131820967;

    public static final int Upgrade_StadiumAttMax = 2131820968;

    public static final int Upgrade_StadiumAttMin = 2131820969;

    public static final int Upgrade_StadiumBar = 2131820970;

    public static final int Upgrade_StadiumCapacity = 2131820971;

    public static final int Upgrade_StadiumClubShop = 2131820972;

    public static final int Upgrade_StadiumExecBoxAv = 2131820973;

    public static final int Upgrade_StadiumExecBoxCost = 2131820974;

    public static final int Upgrade_StadiumPitchSponsor = 2131820975;

    public static final int Upgrade_StadiumTicketPrice = 2131820976;

    public static final int UserPlr_BidFrom = 2131820977;

    public static final int UserPlr_BidMsg = 2131820978;

    public static final int UserPlr_BidTile = 2131820979;

    public static final int app_name = 2131821008;
  }

  /** Style resource identifiers. */
  public static final class style {
    private style() {}

    public static final int FSAlertMessage = 2131886370;

    public static final int FSButtonStyle = 2131886371;

    public static final int FSIconButtonStyle = 2131886372;

    public static final int FSIconSmallButtonStyle = 2131886373;

    public static final int FSLButtonStyle = 2131886374;

    public static final int FSLabelBoldMedium = 2131886375;

    public static final int FSLabelLarge = 2131886376;

    public static final int FSLabelMedium = 2131886377;

    public static final int FSLabelParent = 2131886378;

    public static final int FSLabelSmall = 2131886379;

    public static final int FSLabelStyle = 2131886380;

    public static final int FSLabelTitleParent = 2131886381;

    public static final int FSLabelTitleSmall = 2131886382;

    public static final int FSLabelXLarge = 2131886383;

    public static final int FSLabelXSmall = 2131886384;

    public static final int FSListLabel = 2131886385;

    public static final int FSTitleView = 2131886386;

    public static final int SlidingDialogAnimation = 2131886500;

    public static final int Theme_FootballTycoon2 = 2131886649;

    public static final int TransparentTheme = 2131886839;

    public static final int progressBarBlue = 2131887217;
  }

  /** Style attribute resource identifiers. */
  public static final class styleable {
    private styleable() {}

    public static final int[] FSButton = {2130903435, 2130903570};

    public static final int FSButton_drawable = 0;

    public static final int FSButton_fspadding = 1;

    public static final int[] FSITHButton = {2130903435, 2130903552, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903573};

    public static final int FSITHButton_drawable = 0;

    public static final int FSITHButton_fontFamily = 1;

    public static final int FSITHButton_fsiconGravity = 2;

    public static final int FSITHButton_fsiconPadding = 3;

    public static final int FSITHButton_fsiconsize = 4;

    public static final int FSITHButton_fspadding = 5;

    public static final int FSITHButton_fstext = 6;

    public static final int FSITHButton_fstextsize = 7;

    public static final int[] FSITVButton = {2130903435, 2130903567, 2130903568, 2130903570, 2130903571};

    public static final int FSITVButton_drawable = 0;

    public static final int FSITVButton_fsiconGravity = 1;

    public static final int FSITVButton_fsiconPadding = 2;

    public static final int FSITVButton_fspadding = 3;

    public static final int FSITVButton_fstext = 4;

    public static final int[] FSTVButton = {2130903435, 2130903567, 2130903570, 2130903571, 2130903572};

    public static final int FSTVButton_drawable = 0;

    public static final int FSTVButton_fsiconGravity = 1;

    public static final int FSTVButton_fspadding = 2;

    public static final int FSTVButton_fstext = 3;

    public static final int FSTVButton_fstextAlignment = 4;

    public static final int[] TextViewOutline = {16843105, 16843106, 16843107, 16843108, 2130903933, 2130903934};

    public static final int TextViewOutline_android_shadowColor = 0;

    public static final int TextViewOutline_android_shadowDx = 1;

    public static final int TextViewOutline_android_shadowDy = 2;

    public static final int TextViewOutline_android_shadowRadius = 3;

    public static final int TextViewOutline_outlineColor = 4;

    public static final int TextViewOutline_outlineSize = 5;
  }

  /** Resource identifiers for XML config files under res/xml. */
  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017154;

    public static final int provider_paths = 2132017155;
  }
}
