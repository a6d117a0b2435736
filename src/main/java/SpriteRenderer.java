/*
 * Draws every screen of the game from static images that loadImages fills, so loadImages must run
 * before any draw call. Its locale also selects the title logo and the language passed to
 * Collision.lookup for all text. Most sprites are horizontal sheets: drawImageClipped narrows the
 * clip to one cell, draws the sheet shifted left by that cell's offset, then resets the clip to
 * the 176 by 183 screen. The static frameTimer cycles 0 to 19 across calls and times the blinking
 * hints on the map and room screens. Callers pass animation state, step counters and scores, which
 * the methods turn into cell offsets and positions.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 图标绘制类
 */
class SpriteRenderer {

    // 菜单背景图片
    private static Image frontPage;
    private static Image titleLogo;  // 标题Logo图标
    private static Image background1;  // 关卡背景，层1
    private static Image background2;  // 关卡背景，层2
    private static Image floor;  // 地面图片
    private static Image doorA;  // 关卡中的门
    private static Image doorB;  // 关卡中的门
    private static Image electricity;  // 电球
    private static Image doorway;  // 传送门
    private static Image astronaut;  // 主角
    private static Image door03;  // 门
    private static Image topBar;
    private static Image bottomBar;
    private static Image smokeA;
    private static Image smokeB;
    private static Image item01;
    private static Image item02;
    private static Image item03;  // 道具
    private static Image box;
    private static Image item04;
    private static Image item05;
    private static Image smallItem;
    private static Image item06;
    private static Image item07;
    private static Image life;
    private static Image font;
    private static Image roomBar;
    private static Image roomBar01;
    private static Image roomBackground;
    private static Image roomFloor;
    private static Image road;
    private static Image wall;
    private static Image roomDoor;
    private static Image roomItem01;  // 房间道具
    private static Image roomItem02;
    private static Image mapBar01;  // 地图图片
    private static Image mapBar02;
    private static Image mapBox;
    private static Image map;
    private static Image selectionA;
    private static Image selectionB;
    private static Image gameBar;
    private static Image gameOver;
    private static Image scoreBar;
    private static Image win;

    /**
     * Shared counter kept in 0 to 19 by the modulo in each advancing method. The map screen shows
     * its hint on ticks 4 to 9, and the room view also uses ticks 13 to 19 for a second hint.
     */
    private static int frameTimer;
    /**
     * Stored by loadImages. Every drawString in this class passes it to Collision.lookup, and
     * drawTitle uses it to place the logo.
     */
    private static int localeId;

    /**
     * The constructor does nothing because every member is static.
     */
    public SpriteRenderer() {
    }

    /**
     * 加载图片
     */
    public static void loadImages(int locale) {
        // Any failing createImage jumps to the empty catch. Images after the failing one then keep
        // their earlier values, which are null on the first call.
        try {
            // Stored before any image loads, so the locale is kept even if an image fails.
            localeId = locale;
            frontPage = Image.createImage("/gamepage/frontpage.png");
            // Locale 1 takes title01, locale 3 takes title02 and locale 2 takes title03. Any other
            // locale value leaves titleLogo as it was.
            if(localeId == 1) {
                titleLogo = Image.createImage("/gamepage/title01.png");
            } else if(localeId == 3) {
                titleLogo = Image.createImage("/gamepage/title02.png");
            } else if(localeId == 2) {
                titleLogo = Image.createImage("/gamepage/title03.png");
            }
            background1 = Image.createImage("/bg01.png");
            background2 = Image.createImage("/bg02.png");
            floor = Image.createImage("/floor.png");
            doorA = Image.createImage("/idoor02a.png");
            doorB = Image.createImage("/idoor02b.png");
            electricity = Image.createImage("/electricity.png"); 
            doorway = Image.createImage("/idoor01.png"); 
            astronaut = Image.createImage("/astronaut.png");
            door03 = Image.createImage("/idoor03.png"); 
            topBar = Image.createImage("/bar01.png");
            bottomBar = Image.createImage("/bar02.png");
            smokeA = Image.createImage("/ismokea.png");
            smokeB = Image.createImage("/ismokeb.png");
            item01 = Image.createImage("/item01.png");
            item02 = Image.createImage("/item02.png");
            item03 = Image.createImage("/item03.png");
            box = Image.createImage("/box.png");
            item04 = Image.createImage("/item04.png");
            item05 = Image.createImage("/item05.png");
            smallItem = Image.createImage("/smallitem.png");
            item06 = Image.createImage("/item06.png");
            item07 = Image.createImage("/item07.png");
            life = Image.createImage("/life.png"); 
            font = Image.createImage("/font.png");
            roomBar = Image.createImage("/room/bar.png"); 
            roomBar01 = Image.createImage("/room/bar01.png"); 
            roomBackground = Image.createImage("/room/bg.png");
            roomFloor = Image.createImage("/room/floor.png");
            road = Image.createImage("/room/road.png");
            wall = Image.createImage("/room/wall.png");
            roomDoor = Image.createImage("/room/door.png");
            roomItem01 = Image.createImage("/room/item01.png"); 
            roomItem02 = Image.createImage("/room/item02.png"); 
            mapBar01 = Image.createImage("/map/bar01.png");
            mapBar02 = Image.createImage("/map/bar02.png"); 
            mapBox = Image.createImage("/map/box.png");
            map = Image.createImage("/map/map.png");
            selectionA = Image.createImage("/map/sel01.png");
            selectionB = Image.createImage("/map/sel02.png"); 
            gameBar = Image.createImage("/gamepage/bar.png");
            gameOver = Image.createImage("/gamepage/gameover.png");
            scoreBar = Image.createImage("/gamepage/scorebar.png");
            win = Image.createImage("/gamepage/win.png");
        } catch (Exception e) {
        }
    }

    /**
     * 绘制菜单
     */
    public static void drawTitle(Graphics g) {
        // With HCENTER, x 88 puts the image's middle at half of the 176-px screen width. Other
        // centered drawings in this class use the same x.
        g.drawImage(frontPage, 88, 0, Graphics.TOP | Graphics.HCENTER);
        // The locale 1 logo sits 3 px lower than the other locales' logos, at y 122 instead of 119.
        if(localeId == 1) {
            g.drawImage(titleLogo, 88, 122, Graphics.TOP | Graphics.HCENTER);
        } else{
            g.drawImage(titleLogo, 88, 119, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * 绘制关卡背景，层1
     */
    public static void drawBackground1(Graphics g, int x, int y) {
        g.drawImage(background1, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * 绘制关卡背景，层2
     */
    public static void drawBackground2(Graphics g, int x, int y) {
        g.drawImage(background2, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * 绘制地面图片
     */
    public static void drawFloor(Graphics g, int x, int y) {
        g.drawImage(floor, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * 绘制主角
     */
    public static void drawAstronaut(Graphics g, int x, int y, int dirStatus, int frame) {
        // The sheet is a grid of 34 by 24 cells. Row 0 (yStart 0) holds the statuses 1, 4, 8 and
        // 12, and row 1 (yStart 24) holds 0, 2, 6 and 10.
        int xStart = 0;
        int yStart = 0;
        int cWidth = 34;
        int cHeight = 24;

        // Frame parity picks the column. Status 2 alternates columns 1 and 2, 6 alternates 3 and
        // 4, and 10 alternates 5 and 6. Status 0 and status 1 stay in column 0 on both frames.
        // Example: status 10 on an odd frame gives xStart 204 and yStart 24.
        if (frame % 2 == 0) {
            switch (dirStatus) {
                case 0:  // 左下
                    xStart = 0; 
                    yStart = cHeight;
                    break;
                case 1:  // 左上
                    xStart = 0; 
                    yStart = 0;
                    break;
                case 2: // 右下
                    xStart = cWidth;	
                    yStart = cHeight;
                    break;
                case 4:  // 右上
                    xStart = cWidth;	
                    yStart = 0;
                    break;
                case 6:  // 左下蹲
                    xStart = cWidth * 3; 
                    yStart = cHeight;
                    break;
                case 8:  // 左上蹲
                    xStart = cWidth * 3 ; 
                    yStart = 0;
                    break;
                case 10: // 右下蹲
                    xStart = cWidth * 5;
                    yStart = cHeight;
                    break;
                case 12:  // 右上蹲
                    xStart = cWidth * 5; 
                    yStart = 0;
                    break;
                // Unlisted statuses such as 3 or 5 keep the initial cell at (0, 0).
                default:
                    break;
            }
        } else {
            switch (dirStatus) {
                case 0:  // 左下
                    xStart = 0; 
                    yStart = cHeight;
                    break;
                case 1:  // 左上
                    xStart = 0; 
                    yStart = 0;
                    break;
                case 2:	// 右下
                    xStart = cWidth * 2;	
                    yStart = cHeight;
                    break;
                case 4:  // 右上
                    xStart = cWidth * 2;	
                    yStart = 0;
                    break;
                case 6:  // 左下蹲
                    xStart = cWidth * 4; 
                    yStart = cHeight;
                    break;
                case 8:   // 左上蹲
                    xStart = cWidth * 4; 
                    yStart = 0;
                    break;
                case 10:  // 右下蹲
                    xStart = cWidth * 6;
                    yStart = cHeight;
                    break;
                case 12:  // 右上蹲
                    xStart = cWidth * 6; 
                    yStart = 0;
                    break;
                default:
                    break;
            }
        }
        // Only the chosen 34 by 24 cell appears, with its top-left corner at (x, y).
        drawImageClippedOffset(g, astronaut, x, y, cWidth, cHeight, xStart, yStart);
    }

    /**
     * 绘制两扇门
     */
    public static void drawDoors(Graphics g, int x, int y, int j) {
        // doorA is fixed 10 px right of x and 1 px down. doorB slides 5 px per step of j, so j = 3
        // puts it at x + 15.
        g.drawImage(doorA, x + 10, y + 1, Graphics.TOP | Graphics.LEFT);
        g.drawImage(doorB, x + j * 5, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * 绘制电
     */
    public static void drawElectricity(Graphics g, int x, int y) {
        g.drawImage(electricity, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * 绘制道具
     */
    public static void drawItem03(Graphics g, int x, int y, boolean triggered) {
        if(triggered){
            // The sheet has two 24-px cells, and triggered picks the second one.
            drawImageClipped(g, item03, x, y, 24, 29, 24);
        } else {
            drawImageClipped(g, item03, x, y, 24, 29, 0);
        }
    }

    /**
     * 绘制道具
     */
    public static void drawItem02(Graphics g, int x, int y, boolean lights) {
        // Two copies of the same 17 by 28 cell are drawn 80 px apart. lights moves both to the
        // second cell at offset 17.
        if(lights){
            drawImageClipped(g, item02, x+80, y, 17, 28, 17);
            drawImageClipped(g, item02, x, y, 17, 28, 17);
        } else {
            drawImageClipped(g, item02, x+80, y, 17, 28, 0);
            drawImageClipped(g, item02, x, y, 17, 28, 0);
        }
    }

    /**
     * 绘制传送门
     */
    public static void drawDoorway(Graphics g, int x, int y, int frame, boolean even, boolean lights) {
        // When even is true, the whole first cell is drawn. Otherwise only its leftmost 4 px are
        // drawn, and then, if lights is set, the 24-px cell at 24 or 48, alternating on frame
        // parity.
        if(even){
            drawImageClipped(g, doorway, x, y, 24, 53, 0);
        } else {
            drawImageClipped(g, doorway, x, y, 4, 53, 0);
            if(lights){
                if(frame % 2 == 0){
                    drawImageClipped(g, doorway, x, y, 24, 53, 24);
                }else{
                    drawImageClipped(g, doorway, x, y, 24, 53, 48);
                }
            }
        }
    }

    /**
     * 绘制烟
     */
    public static void drawSmoke(Graphics g, int x, int y, int frame, boolean even) {
        // The even pass draws smokeA as a single image 17 px lower. The other pass draws nothing
        // until frame 10, and then the two 33-px cells alternate.
        if(even){
            g.drawImage(smokeA, x, y+17, Graphics.TOP | Graphics.LEFT);
        }else if(frame >= 10){
            if(frame % 2 == 0){
                drawImageClipped(g, smokeB, x, y, 33, 35, 0);
            }else{
                drawImageClipped(g, smokeB, x, y, 33, 35, 33);
            }
        }
    }

    /**
     * 绘制过关铁门
     */
    public static void drawDoor03(Graphics g, int x, int y, int i) {
        int offset = 3;
        // The full 31 by 45 frame cell is drawn first. A strip from the cell at offset 31 then
        // narrows by 3 px per step of i and moves right. For i = 0 it starts at x + 12 with width
        // 15, and for i = 5 its width is 0, so it disappears. Values above 5 skip the strip.
        drawImageClipped(g, door03, x, y, 31, 45, 0);
        if(i <= 5){
            drawImageClipped(g, door03, x+i*offset+12, y+1, 15-offset*i, 31, 31);
        }
    }

    /**
     * 绘制道具面板
     */
    public static void drawItemPanel(Graphics g, int x, int y, int kind, int i, boolean even) {
        // The panel is always placed at (88, 66). The x and y parameters apply only to the item01
        // icon in the even branch.
        final int SAFA_CENTER = 88;
        final int SAFA_Y = 66;

        // In the even pass only the item01 icon is drawn: the second 32-px cell once i is
        // positive, the first otherwise.
        if(even){
            if(i > 0){
                drawImageClipped(g, item01, x, y, 32, 31, 32);
            }else{
                drawImageClipped(g, item01, x, y, 32, 31, 0);
            }
        } else {
            // Steps 6 to 9 are held at 5, so the panel stays fully open for those steps. Steps of
            // 0 or less, or 10 and more, draw nothing in this pass.
            if(i >= 6 && i <= 9){
                i = 5;
            }
            if(i > 0 && i <= 5){
                g.setColor(0, 0, 0);
                // The black fill and the two 9-px box edges spread 5 px per step from the center.
                // For i = 1 the left edge is at 79 and the fill is 9 wide. For i = 5 the edges sit
                // at 59 and 108, and the fill spans 49 px from y 69.
                g.fillRect(SAFA_CENTER - 9 - ((i-1) * 5), SAFA_Y + 3, ((i-1) * 5) * 2 + 9, 47);
                drawImageClipped(g, box, SAFA_CENTER - 9 - ((i-1) * 5), SAFA_Y, 9, 53, 0);
                drawImageClipped(g, box, SAFA_CENTER + ((i-1) * 5), SAFA_Y, 9, 53, 9);
                // The contents appear only once the panel is fully open at step 5. item04 is
                // centered at y 71 and the kind icon sits at (79, 86).
                if(i == 5){
                    g.drawImage(item04, SAFA_CENTER, SAFA_Y + 5, Graphics.TOP | Graphics.HCENTER);
                    // The item05 cell is chosen straight from kind, with 16 px per kind.
                    drawImageClipped(g, item05, 79, SAFA_Y + 20, 16, 17, 16*kind);
                }
            }
        }
    }

    /**
     * 绘制道具面板
     */
    public static void drawItemPanelA(Graphics g, int x, int y, int i, boolean even) {
        // The even-pass icon and the opening steps work as in drawItemPanel. At step 5 this panel
        // shows the first 39 by 41 cell of item07 at x 69.
        final int SAFA_CENTER = 88;
        final int SAFA_Y = 66;

        if(even){
            if(i > 0){
                drawImageClipped(g, item01, x, y, 32, 31, 32);
            }else{
                drawImageClipped(g, item01, x, y, 32, 31, 0);
            }
        } else {
            if(i >= 6 && i <= 9){
                i = 5;
            }
            if(i > 0 && i <= 5){
                g.setColor(0, 0, 0);
                g.fillRect(SAFA_CENTER - 9 - ((i-1) * 5), SAFA_Y + 3, ((i-1) * 5) * 2 + 9, 47);
                drawImageClipped(g, box, SAFA_CENTER - 9 - ((i-1) * 5), SAFA_Y, 9, 53, 0);
                drawImageClipped(g, box, SAFA_CENTER + ((i-1) * 5), SAFA_Y, 9, 53, 9);
                if(i == 5){
                    drawImageClipped(g, item07, 69, SAFA_Y + 5, 39, 41, 0);
                }
            }
        }
    }

    /**
     * 绘制道具面板
     */
    public static void drawItemPanelB(Graphics g, int x, int y, int i, boolean even) {
        // As in drawItemPanelA, except that the item07 cell is taken from offset 41.
        final int SAFA_CENTER = 88;
        final int SAFA_Y = 66;

        if(even){
            if(i > 0){
                drawImageClipped(g, item01, x, y, 32, 31, 32);
            }else{
                drawImageClipped(g, item01, x, y, 32, 31, 0);
            }
        } else {
            if(i >= 6 && i <= 9){
                i = 5;
            }
            if(i > 0 && i <= 5){
                g.setColor(0, 0, 0);
                g.fillRect(SAFA_CENTER - 9 - ((i-1) * 5), SAFA_Y + 3, ((i-1) * 5) * 2 + 9, 47);
                drawImageClipped(g, box, SAFA_CENTER - 9 - ((i-1) * 5), SAFA_Y, 9, 53, 0);
                drawImageClipped(g, box, SAFA_CENTER + ((i-1) * 5), SAFA_Y, 9, 53, 9);
                if(i == 5){
                    drawImageClipped(g, item07, 69, SAFA_Y + 5, 39, 41, 41);
                }
            }
        }
    }

    /**
     * 绘制道具面板
     */
    public static void drawItemPanelC(Graphics g, int x, int y, int i, boolean even) {
        // As in drawItemPanelA, except that at step 5 the whole item06 image is centered at y 71.
        final int SAFA_CENTER = 88;
        final int SAFA_Y = 66;

        if(even){
            if(i > 0){
                drawImageClipped(g, item01, x, y, 32, 31, 32);
            }else{
                drawImageClipped(g, item01, x, y, 32, 31, 0);
            }
        } else {
            if(i >= 6 && i <= 9){
                i = 5;
            }
            if(i > 0 && i <= 5){
                g.setColor(0, 0, 0);
                g.fillRect(SAFA_CENTER - 9 - ((i-1)*5), SAFA_Y + 3, ((i-1)*5)*2 + 9, 47);
                drawImageClipped(g, box, SAFA_CENTER - 9 - ((i-1)*5), SAFA_Y, 9, 53, 0);
                drawImageClipped(g, box, SAFA_CENTER + ((i-1)*5), SAFA_Y, 9, 53, 9);
                if(i == 5){
                    g.drawImage(item06, SAFA_CENTER, SAFA_Y+5, Graphics.TOP | Graphics.HCENTER);
                }
            }
        }
    }

    /**
     * 绘制特殊道具
     */
    public static void drawItem01(Graphics g, int x, int y) {
        // Shows the same first item01 cell as the panels' unlit state.
        drawImageClipped(g, item01, x, y, 32, 31, 0);
    }

    /**
     * 绘制地图界面管理类
     */
    public static void drawMapScreen(Graphics g, int p) {
        // The screen size here matches the 176 by 183 clip that drawImageClipped restores.
        final int CANVAS_WIDTH = 176;
        final int CANVAS_HEIGHT = 183;
        // 选择框
        final int SHOW_SEL01 = 16;
        // 红线
        final int RED_STARTY = 34;
        final int RED_WIDTH = 5;
        final int RED_HEIGHT = 1;
        // 地图
        final int FLOOR_COUNT = 7;
        final int MAP_WIDTH = 108;
        // 地图道具
        final int SMALLITEM_OFFSET_X = 97;
        final int SMALLITEM_OFFSET_Y = 37;
        final int SMALLITEM_WIDTH = 12;
        final int SMALLITEM_HEIGHT = 11;
        // 地图框
        final int BOX_WIDTH = 9;

        // The map screen advances the shared timer itself, so each call is one blink tick.
        frameTimer = (frameTimer+1)%20;
        // p is folded into one of 7 floor rows, 9 px apart. For example, p = 9 gives row 2.
        int y = p%FLOOR_COUNT;
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);

        // 绘制地图
        int mapYstart = 37;
        g.drawImage(map, 88, mapYstart, Graphics.TOP | Graphics.HCENTER);
        g.setColor(255, 0, 0);
        // The red marker's x works out to 24 (88 − 54 − 10). Its y is 37 + 34 + 9 × row, so row 2
        // gives y 89.
        g.fillRect(88-MAP_WIDTH/2-10, mapYstart+RED_STARTY+y*BOX_WIDTH, RED_WIDTH, RED_HEIGHT);
        // selectionA follows the selected row, 16 px below the row's top.
        g.drawImage(selectionA, 88, mapYstart+y*BOX_WIDTH+SHOW_SEL01, Graphics.TOP | Graphics.HCENTER);

        // selectionB is drawn only for the top row, 1 px left of center.
        if(y == 0){
            g.drawImage(selectionB, 87, mapYstart+y*BOX_WIDTH, Graphics.TOP | Graphics.HCENTER);
        }

        // 绘制地图框
        g.drawImage(mapBox, 88-MAP_WIDTH/2-10, mapYstart+y*BOX_WIDTH, Graphics.TOP | Graphics.LEFT);
        // The floor icon is the sheet cell at row × 12 and is drawn at x 121 and y 74 + 9 × row.
        // Row 2 gives y 92 and cell offset 24.
        drawImageClipped(g, smallItem, 88-MAP_WIDTH/2-10+SMALLITEM_OFFSET_X, mapYstart+y*BOX_WIDTH+SMALLITEM_OFFSET_Y, SMALLITEM_WIDTH, SMALLITEM_HEIGHT, y*(SMALLITEM_WIDTH));
        g.drawImage(mapBar01, 0, 0, Graphics.TOP | Graphics.LEFT);
        // The bottom bar starts 25 px above the screen's bottom edge, at y 158.
        g.drawImage(roomBar, 0, CANVAS_HEIGHT-25, Graphics.TOP | Graphics.LEFT);

        g.setColor(0, 255, 0);
        // 地图
        g.drawString(Collision.lookup("Map", localeId), 88, 3, Graphics.TOP | Graphics.HCENTER);

        // The LeaveRoom hint shows on ticks 4 to 9 of the 20-tick cycle. No text is drawn on the
        // other ticks.
        if(frameTimer >= 4 && frameTimer < 10){
            g.drawString(Collision.lookup("LeaveRoom", localeId), 88, 159, Graphics.TOP | Graphics.HCENTER);
        }else if(frameTimer >= 13){

        }
    }

    /**
     * 绘制房间界面管理类
     */
    public static void drawRoomScreen(Graphics g, int levelIndex, boolean[] check, int p, int room, int result) {
        final int CANVAS_WIDTH = 176;
        final int CANVAS_HEIGHT = 183;

        // When room is 10, drawMapScreen advances the timer itself, so it is advanced here only
        // for the room view and the map hint blinks at the same speed on both paths.
        if(room == 10){
            drawMapScreen(g, p);
        }else{
            frameTimer = (frameTimer+1)%20;
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);

            int startY = 43;
            int mapWidth = 52;
            int centerWidth = 72;
            int mapHeight = 59;
            int sub = 61;
            int mult = 0;

            // mult is how far the doors are open. Rooms 1 to 5 and 11 to 15 open 5 px per step,
            // rooms 6 to 9 stay at 25, and rooms 16 to 19 close again. Room 0 and values of 20 and
            // above keep 0. Example: rooms 13 and 17 both give 15.
            if(room > 0 && room <= 5){
                mult = room*5;
            }else if(room > 10 && room <= 15){
                mult = (room-10)*5;
            }else if(room > 0 && room <= 10){
                mult = 25;
            }else if(room > 15 && room < 20){
                mult = (20-room)*5;
            }

            // Both road images rise by mult and are drawn 35 px apart, so they move up as the
            // doors open.
            g.drawImage(road, 88, startY+63-mult, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(road, 88, startY+63+35-mult, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(roomBackground, 85, startY, Graphics.TOP | Graphics.HCENTER);

            // 绘制门
            drawImageClipped(g, roomDoor, 48-mult+5, startY, 40, 64, 0);
            drawImageClipped(g, roomDoor, 88+mult-5, startY, 40, 64, 40);

            // 绘制墙
            drawImageClipped(g, wall, 88-centerWidth/2-mapWidth, startY, mapWidth, mapHeight, 0);
            drawImageClipped(g, wall, 88+centerWidth/2, startY, mapWidth, mapHeight, mapWidth);

            // 绘制地板
            drawImageClipped(g, roomFloor, 88-centerWidth/2+9-sub, startY+mapHeight, sub, 33, 0);
            drawImageClipped(g, roomFloor, 88+centerWidth/2-9, startY+mapHeight, sub, 33, sub);

            // 绘制地板
            g.setColor(106, 106, 106);
            // Grey fill from y 135, directly below the floor strip, to past the screen bottom.
            g.fillRect(0, startY+mapHeight+33, CANVAS_WIDTH, 100);

            // 绘制条
            g.drawImage(roomBar, 0, startY-25, Graphics.TOP | Graphics.LEFT);
            g.drawImage(roomBar01, 0, startY+93, Graphics.TOP | Graphics.LEFT);

            g.setColor(0, 255, 0);
            // Only room 0 shows hints: LeaveRoom on ticks 4 to 9 and MatchItem on ticks 13 to 19,
            // with a blank between.
            if(room == 0){
                if(frameTimer >= 4 && frameTimer < 10){
                    g.drawString(Collision.lookup("LeaveRoom", localeId), 88, startY-25+3, Graphics.TOP | Graphics.HCENTER);
                }else if(frameTimer >= 13){
                    g.drawString(Collision.lookup("MatchItem", localeId), 88, startY-25+3, Graphics.TOP | Graphics.HCENTER);
                }
            }

            // 绘制道具
            int delata = 43;
            int height = 144;
            g.setColor(167, 218, 177);
            // One 12 by 11 slot per check entry at x 43 + 13 × i and y 144, filled light green
            // first. A collected item then draws its sheet cell at i × 12.
            for(int i = 0 ; i < check.length ; ++i){
                g.fillRect(delata+i*13, height, 12, 11);
                if(check[i]){
                    drawImageClipped(g, smallItem, delata+i*13, height, 12, 11, i*12);
                }
            }

            // 绘制选择框
            int smallItemDelata = 13;
            g.setColor(255, 0, 0);
            // The red outline marks slot p and uses the same 13-px spacing as the slots.
            g.drawRect(delata+p*smallItemDelata, height, 12, 11);

            // Item heights by room: index room − 1 for rooms 1 to 5, and index room − 11 for rooms
            // 11 to 19. Index 4 (room 5 or 15) gives y 1000, below the 183-px screen, so nothing
            // shows there.
            int[] roomY = new int[]{80, 68, 60, 55, 1000, 55, 60, 68, 80};
            int x = 18;

            g.setColor(0, 255, 0);
            // Rooms 1 to 5 show the item picture, while rooms 6 to 9 blink Matched on the even
            // rooms 6 and 8. Room 10 never reaches this branch because of the check at the top.
            if (room > 0 && room < 10) {
                if (room <= 5) {
                    // 绘制画面
                    g.drawImage(roomItem01, 88, roomY[room-1], Graphics.TOP | Graphics.HCENTER);
                    // The roomItem02 cell is chosen by the selected slot p, 19 px per cell. It
                    // sits 20 px below roomItem01 here but 15 px below in rooms 11 to 19.
                    drawImageClipped(g, roomItem02, 79, roomY[room-1]+20, 19, 25, 19*p);
                }
                // 文字
                else {
                    g.setColor(0, 255, 0);
                    if (room%2 == 0) {
                        g.drawString(Collision.lookup("Matched", localeId), 88, startY-25+3, Graphics.TOP | Graphics.HCENTER);
                    }
                }
            } 
            else if (room > 10 && room < 20) {
                // 绘制画面
                g.drawImage(roomItem01, 88, roomY[room-11], Graphics.TOP | Graphics.HCENTER);
                // Example: room 13 reads roomY[2], which is 60, so roomItem02 is drawn at y 75.
                drawImageClipped(g, roomItem02, 79, roomY[room-11]+15, 19, 25, 19*p);
            }
        }
    }

    /**
     * 绘制上下框以及道具
     */
    public static void drawHud(Graphics g, boolean check[], int combo, int countdown, int lives, int result) {
        final int TIMER_XSTART = 24;
        final int TIMER_XDELATA = 9;
        final int Y = 2;
        final int SMALLITEM_WIDTH = 12;

        // The top bar covers the screen's top and the bottom bar starts at y 168.
        g.drawImage(topBar, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(bottomBar, 0, 168, Graphics.TOP | Graphics.LEFT);

        // 绘制道具
        int y = Y;
        int smallItemDelta = 13;
        int height = 11;
        int leftStart = TIMER_XSTART;
        int h = TIMER_XSTART + TIMER_XDELATA;
        // Collected items are drawn at x 57 + 13 × j and y 2, so item 2 lands at x 83. Uncollected
        // slots leave a gap.
        for(int j = 0 ; j < check.length ; ++j){
            if(check[j]){
                drawImageClipped(g, smallItem, h+j*smallItemDelta+leftStart, y, SMALLITEM_WIDTH, height, j*SMALLITEM_WIDTH);
            }
        }

        // 绘制画面
        int picStartX = 1;
        // The fixed picture icon is the sheet cell at offset 84, the eighth 12-px cell, drawn at x
        // 25.
        drawImageClipped(g, smallItem, picStartX+leftStart, y, SMALLITEM_WIDTH, height, 84);

        // 绘制第几画面
        int picX = 16;
        int picY = 3;
        int numberW = 6;
        int numberH = 9;
        // Only the last digit of combo is drawn. The font sheet holds digits 0 to 9 in 6-px cells.
        drawImageClipped(g, font, picX+leftStart, picY, numberW, numberH, (combo%10) * numberW);

        // 绘制生命值
        g.setColor(255, 0, 0);
        // One life icon per life, from x 83 and 13 px apart, so 3 lives are drawn at 83, 96 and
        // 109.
        int lifeStartX = TIMER_XSTART + 35;
        int lifeY = 173;
        int delta = 13;
        for(int j = 0 ; j < lives ; ++j){
            g.drawImage(life, lifeStartX+j*delta+leftStart, lifeY, Graphics.TOP | Graphics.LEFT);
        }

        // 绘制电量
        int energyDigitsX = 35;
        int highDigitsX = 17;
        int digitStep = 7;
        int energyDigitsY = 171;
        int digit = numberW;
        int number = countdown;
        int j;
        // The first loop draws the ones and tens digits at x 59 and 52. The second loop continues
        // with the hundreds and thousands digits at x 41 and 34. For example, countdown 1234 shows
        // 4 and 3 on the right and 2 and 1 on the left. Digits beyond the fourth are dropped, and
        // leading zeros are drawn.
        for (j = 0; j <= 1; j++) {
            drawImageClipped(g, 
                              font, 
                              energyDigitsX - digitStep * j + leftStart, 
                              energyDigitsY, 
                              digit, 
                              numberH, 
                              (number % 10) * digit);
            number = number / 10;
        }
        for (j = 0; j <= 1; j++) {
            drawImageClipped(g, 
                              font, 
                              highDigitsX - digitStep * j + leftStart, 
                              energyDigitsY, 
                              digit, 
                              numberH, 
                              (number % 10) * digit);
            number = number / 10;
        }


        g.setColor(0, 255, 0);
        // 时间到了
        if(result == 1){
            g.drawString(Collision.lookup("TimeUp", localeId), 88, 60, Graphics.TOP | Graphics.HCENTER);
        // 电量为0
        }else if(result == 2){
            g.drawString(Collision.lookup("NoEnergy", localeId), 88, 60, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * 绘制游戏结束管理类
     */
    public static void drawGameOver(Graphics g, int i, int score, int topScore) {
        final int CANVAS_WIDTH = 176;
        final int CANVAS_HEIGHT = 183;

        // Clears the whole screen to black before the bar and the game-over art are drawn.
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);

        int startY = 18;
        g.drawImage(gameBar, 88, startY, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(gameOver, 88, startY+30, Graphics.TOP | Graphics.HCENTER);

        g.setColor(0, 255, 0);

        // The caption sits 1 px below the top of gameBar, which is drawn at y 18.
        g.drawString(Collision.lookup("MissionFail", localeId), 88, startY+1, Graphics.TOP | Graphics.HCENTER);

        // 绘制游戏结束画面
        g.setColor(0, 255, 0);
        // The labels are centered at x 63 and y 58 and 82, to the left of the digits.
        g.drawString(Collision.lookup("Score", localeId)+":", 63, startY+40, Graphics.TOP | Graphics.HCENTER);
        g.drawString(Collision.lookup("TopScore", localeId)+":", 63, startY+64, Graphics.TOP | Graphics.HCENTER);

        int scores = score;
        int j;
        int y = startY+40+5;
        int x = 116;
        int step = 7;
        int digit = 6;
        int numberH = 9;
        // Four digits are drawn right to left at x 116, 109, 102 and 95, 5 px below each label. A
        // score of 57 shows as 0057, and only the lowest four digits of larger values appear.
        for (j = 0; j < 4; j++) {
            drawImageClipped(g, 
                              font, 
                              x - step * j, 
                              y, 
                              digit, 
                              numberH, 
                              (scores % 10) * digit);
            scores = scores / 10;
        }

        scores = topScore;
        y = startY+64+5;
        x = 116;
        digit = 6;
        numberH = 9;
        for (j = 0; j < 4; j++) {
            drawImageClipped(g, 
                              font, 
                              x - step * j, 
                              y, 
                              digit, 
                              numberH, 
                              (scores % 10) * digit);
            scores = scores / 10;
        }
    }

    /**
     * 绘制游戏通关管理类
     */
    public static void drawGameClear(Graphics g, int score, int topScore) {
        final int CANVAS_WIDTH = 176;
        final int CANVAS_HEIGHT = 183;

        // Clears the screen and centers the bar and the win image the same way as drawGameOver.
        // The win screen places its labels lower, at y 104 and 128.
        frameTimer = (frameTimer+1)%20;
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);
        int startY = 18;
        g.drawImage(gameBar, 88, startY, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(win, 88, startY+30, Graphics.TOP | Graphics.HCENTER);

        g.setColor(0, 255, 0);
        g.drawString(Collision.lookup("MissionComplete", localeId), 88, startY+1, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0, 255, 0);
        g.drawString(Collision.lookup("Score", localeId)+":", 63, startY+86, Graphics.TOP | Graphics.HCENTER);
        g.drawString(Collision.lookup("TopScore", localeId)+":", 63, startY+110, Graphics.TOP | Graphics.HCENTER);

        int scores = score;
        int j;
        int y = startY+86+5;
        int x = 116;
        int step = 7;
        int digit = 6;
        int numberH = 9;
        // Same four-digit layout as drawGameOver, with the score digits at y 109 and the top-score
        // digits at y 133.
        for (j = 0; j < 4; j++) {
            drawImageClipped(g, 
                              font, 
                              x - step * j, 
                              y, 
                              digit, 
                              numberH, 
                              (scores % 10) * digit);
            scores = scores / 10;
        }

        scores = topScore;
        y = startY+110+5;
        x = 116;
        digit = 6;
        numberH = 9;
        for (j = 0; j < 4; j++) {
            drawImageClipped(g, 
                              font, 
                              x - step * j, 
                              y, 
                              digit, 
                              numberH, 
                              (scores % 10) * digit);
            scores = scores / 10;
        }
    }

    /**
     * 绘制高分界面管理类
     */
    public static void drawTopScoreScreen(Graphics g, int score) {
        final int CANVAS_WIDTH = 176;
        final int CANVAS_HEIGHT = 183;

        int mapWidth = 52;
        int mapHeight = 59;

        // Tiles the whole wall image on a 52 by 59 grid: x 0, 52, 104 and 156, and y 0, 59, 118
        // and 177. The last row and column run past the screen edge.
        for(int i = 0 ; i < CANVAS_WIDTH ; i += mapWidth){
            for(int j = 0 ; j < CANVAS_HEIGHT ; j += mapHeight){
                g.drawImage(wall, i, j, Graphics.TOP | Graphics.LEFT);
            }
        }

        // 绘制高分面板
        int startY = 18;
        g.drawImage(gameBar, 88, startY, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0, 255, 0);
        g.drawString(Collision.lookup("TopScore", localeId), 88, startY+1, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(scoreBar, 88, startY+60, Graphics.TOP | Graphics.HCENTER);

        int scores = score;
        int j;
        // The four digits are drawn at x 95, 88, 81 and 74 and y 84, inside scoreBar, which starts
        // at y 78.
        int y = startY+60+6;
        int x = 95;
        int step = 7;
        int digit = 6;
        int numberH = 9;
        for (j = 0; j < 4; j++) {
            drawImageClipped(g, 
                              font, 
                              x - step * j, 
                              y, 
                              digit, 
                              numberH, 
                              (scores % 10) * digit);
            scores = scores / 10;
        }
    }

    // 编辑精灵图片
    private static void drawImageClipped(Graphics g, Image img, int x, int y, 
                                  int cellWidth, int cellHeight, int xStart) {
        // The clip is set to the cell's rectangle and the whole sheet is drawn shifted left by
        // xStart, so only that cell shows at (x, y). Example: a 24-wide cell at xStart 24 drawn at
        // x 10 puts the sheet's left edge at −14, and sheet columns 24 to 47 show.
        g.setClip(x, y, cellWidth, cellHeight);
        g.drawImage(img, x - xStart, y, Graphics.TOP | Graphics.LEFT);
        // The clip is reset to the full 176 by 183 screen, not to the caller's earlier clip. Any
        // later drawing is bounded only by the screen.
        g.setClip(0, 0, 176, 183);
    }

    // 编辑背景图片
    private static void drawImageClippedOffset(Graphics g, 
                                                Image img, 
                                                int x, 
                                                int y, 
                                                int cellWidth, 
                                                int cellHeight, 
                                                int xStart, 
                                                int yStart) {
        // Works like drawImageClipped but also shifts the sheet up by yStart, so cells in lower
        // rows can be chosen. drawAstronaut uses this for its second row at yStart 24.
        g.setClip(x, y, cellWidth, cellHeight);
        g.drawImage(img, x - xStart, y - yStart, Graphics.TOP | Graphics.LEFT);
        g.setClip(0, 0, 176, 183);
    }

}
