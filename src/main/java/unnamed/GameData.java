/*
 * Holds the game's shared state in two kinds of storage. Static switches are shared by the whole
 * program, while each instance has its own flag and counter arrays and many small byte blocks that
 * getDataBlock reaches by numeric id. The constructor fills dataIds and allocates every block at a
 * fixed size, so each case of getDataBlock returns a non-null, zero-filled array once construction
 * is done. The positions in dataIds line up with the blocks' numeric suffixes: entry k maps to
 * dataBlock k for the first 70 entries. After id 52, which has no block, entry k maps to dataBlock
 * k-1. getEffectInfo is a separate static table that builds the animation description for a sprite
 * effect id.
 */
package unnamed;

public final class GameData {

   /**
    * This is the upper bound for ItemManager.gold: addGold clamps any larger total back to it, so
    * 99990 plus 50 ends at 99999. Because it is a mutable static, changing it affects every
    * ItemManager at once.
    */
   public static int maxCoins = 99999;
   /**
    * These switches are static, so all code sees a single shared copy. Creating a new GameData
    * does not reset them, because the constructor never touches them.
    */
   public static boolean musicOn = true;
   public static boolean debugMode = false;
   public static boolean paused = false;
   public static boolean gameOver = false;
   /**
    * saveName and loadName have no initializer, so they are null until something assigns them, and
    * any code that reads them earlier must allow for null.
    */
   public static String saveName;
   public static String loadName;
   public static boolean cheatMode = false;
   public static boolean isNewGame = false;
   /**
    * This starts as an empty string rather than null, so reading its length or comparing it works
    * before a name is set.
    */
   public String playerName = "";
   public byte configByte1 = 7;
   public byte configByte2 = 10;
   public byte configByte3 = 4;
   public byte configByte4 = 4;
   /**
    * The 172 per-instance flags all start false. Valid indexes run from 0 to 171, and any other
    * index throws ArrayIndexOutOfBoundsException.
    */
   public boolean[] flags = new boolean[172];
   /**
    * Unlike the other blocks, this one is sized here (24 bytes) and the constructor never
    * reassigns it; getDataBlock(13) returns it.
    */
   public byte[] dataBlock14 = new byte[24];
   /**
    * This is declared here but allocated as 1 byte in the constructor; getDataBlock(98) returns
    * it.
    */
   public byte[] dataBlock42;
   /**
    * The array has zero length rather than being null, so a loop over it runs zero times and
    * reading its length throws nothing.
    */
   public int[] emptyIndexList = new int[0];
   public int[] counterArray = new int[5];
   /**
    * This stays null until the constructor assigns it. Because it holds shorts, every id must stay
    * within -32768 to 32767; the largest id in use is 136.
    */
   public short[] dataIds;
   public static int defaultAlpha = 97;
   /**
    * Like dataBlock42, this is declared without a size and gets its 1-byte array as the
    * constructor's last step; getDataBlock(97) returns it.
    */
   public byte[] dataBlock23;

   // Maps a data id to its byte block
   public final byte[] getDataBlock(int id) {
      // The ids here match the entries of dataIds except 52 and the last one, 136, which have no
      // case and so yield null.
      switch(id) {
         // Each case returns the field itself, not a copy, so writing into the returned array
         // changes this GameData directly.
         case 6:
            return this.dataBlock01;
         case 13:
            return this.dataBlock14;
         case 14:
            return this.dataBlock33;
         case 15:
            return this.dataBlock34;
         case 16:
            return this.dataBlock36;
         case 17:
            return this.dataBlock37;
         case 18:
            return this.dataBlock41;
         case 19:
            return this.dataBlock46;
         case 20:
            return this.dataBlock15;
         case 22:
            return this.dataBlock19;
         case 23:
            return this.dataBlock21;
         case 24:
            return this.dataBlock25;
         case 26:
            return this.dataBlock48;
         case 27:
            return this.dataBlock56;
         case 28:
            return this.dataBlock60;
         case 30:
            return this.dataBlock61;
         case 31:
            return this.dataBlock62;
         case 32:
            return this.dataBlock63;
         case 33:
            return this.dataBlock26;
         case 35:
            return this.dataBlock02;
         case 36:
            return this.dataBlock03;
         case 38:
            return this.dataBlock64;
         case 39:
            return this.dataBlock65;
         case 40:
            return this.dataBlock66;
         case 42:
            return this.dataBlock04;
         case 43:
            return this.dataBlock35;
         case 45:
            return this.dataBlock38;
         case 46:
            return this.dataBlock08;
         case 47:
            return this.dataBlock09;
         case 48:
            return this.dataBlock67;
         case 49:
            return this.dataBlock68;
         case 50:
            return this.dataBlock69;
         case 51:
            return this.dataBlock70;
         case 53:
            return this.dataBlock71;
         case 54:
            return this.dataBlock74;
         case 55:
            return this.dataBlock31;
         case 56:
            return this.dataBlock75;
         case 57:
            return this.dataBlock27;
         case 60:
            return this.dataBlock28;
         case 61:
            return this.dataBlock05;
         case 62:
            return this.dataBlock20;
         case 64:
            return this.dataBlock47;
         case 65:
            return this.dataBlock76;
         case 66:
            return this.dataBlock16;
         case 68:
            return this.dataBlock17;
         case 69:
            return this.dataBlock18;
         case 70:
            return this.dataBlock72;
         case 71:
            return this.dataBlock73;
         case 73:
            return this.dataBlock81;
         case 75:
            return this.dataBlock82;
         case 77:
            return this.dataBlock83;
         case 79:
            return this.dataBlock84;
         case 81:
            return this.dataBlock85;
         case 82:
            return this.dataBlock86;
         case 84:
            return this.dataBlock87;
         case 85:
            return this.dataBlock88;
         case 87:
            return this.dataBlock89;
         case 88:
            return this.dataBlock90;
         case 90:
            return this.dataBlock91;
         case 92:
            return this.dataBlock92;
         case 94:
            return this.dataBlock93;
         case 95:
            return this.dataBlock94;
         case 96:
            return this.dataBlock22;
         case 97:
            return this.dataBlock23;
         case 98:
            return this.dataBlock42;
         case 99:
            return this.dataBlock39;
         case 100:
            return this.dataBlock40;
         case 101:
            return this.dataBlock43;
         case 102:
            return this.dataBlock49;
         case 103:
            return this.dataBlock50;
         case 104:
            return this.dataBlock44;
         case 105:
            return this.dataBlock06;
         case 106:
            return this.dataBlock07;
         case 107:
            return this.dataBlock10;
         case 110:
            return this.dataBlock51;
         case 112:
            return this.dataBlock53;
         case 113:
            return this.dataBlock11;
         case 114:
            return this.dataBlock54;
         case 115:
            return this.dataBlock77;
         case 116:
            return this.dataBlock79;
         case 118:
            return this.dataBlock80;
         case 119:
            return this.dataBlock52;
         case 120:
            return this.dataBlock24;
         case 121:
            return this.dataBlock57;
         case 122:
            return this.dataBlock78;
         case 125:
            return this.dataBlock58;
         case 126:
            return this.dataBlock45;
         case 127:
            return this.dataBlock29;
         case 128:
            return this.dataBlock30;
         case 129:
            return this.dataBlock12;
         case 131:
            return this.dataBlock55;
         case 132:
            return this.dataBlock13;
         case 133:
            return this.dataBlock59;
         case 134:
            return this.dataBlock32;
         // Any other id, including a negative one, falls through to null, so callers must check
         // the result before indexing it.
         default:
            return null;
      }
   }

   /**
    * Builds a new EffectInfo on every call, so two calls with the same id give distinct objects.
    * Ids outside 1 to 9 give null, so callers must stay in that range. In every case the fourth
    * argument equals the length of the int array: 10 for case 1 and 5 for the rest.
    */
   public static EffectInfo getEffectInfo(int effectId) {
      EffectInfo info;
      switch(effectId) {
         case 1:
            // Case 1 alone uses ten entries, all of them 50.
            info = new EffectInfo("effect09001.png", 0, 0, 10, new int[] {50, 50, 50, 50, 50, 50, 50, 50, 50, 50});
            break;
         case 2:
            // Cases 2 to 8 share every argument except the image file name, and each holds its own
            // array, so editing one case leaves the others unchanged.
            info = new EffectInfo("effect09002.png", 0, 2, 5, new int[] {50, 70, 90, 500, 50});
            break;
         case 3:
            info = new EffectInfo("effect09003.png", 0, 2, 5, new int[] {50, 70, 90, 500, 50});
            break;
         case 4:
            info = new EffectInfo("effect09004.png", 0, 2, 5, new int[] {50, 70, 90, 500, 50});
            break;
         case 5:
            info = new EffectInfo("effect09005.png", 0, 2, 5, new int[] {50, 70, 90, 500, 50});
            break;
         case 6:
            info = new EffectInfo("effect09006.png", 0, 2, 5, new int[] {50, 70, 90, 500, 50});
            break;
         case 7:
            info = new EffectInfo("effect09007.png", 0, 2, 5, new int[] {50, 70, 90, 500, 50});
            break;
         case 8:
            info = new EffectInfo("effect09008.png", 0, 2, 5, new int[] {50, 70, 90, 500, 50});
            break;
         case 9:
            // Case 9 is the only one whose second argument is 2 instead of 0, and its five array
            // entries are all 50.
            info = new EffectInfo("effect09009.png", 2, 2, 5, new int[] {50, 50, 50, 50, 50});
            break;
         default:
            info = null;
      }

      return info;
   }

   public int rowCount = 28;
   public byte[] dataBlock01;
   public byte[] dataBlock02;
   public byte[] dataBlock03;
   public byte[] dataBlock04;
   public byte[] dataBlock05;
   public byte[] dataBlock06;
   public byte[] dataBlock07;
   public byte[] dataBlock08;
   public byte[] dataBlock09;
   public byte[] dataBlock10;
   public byte[] dataBlock11;
   public byte[] dataBlock12;
   public byte[] dataBlock13;
   /**
    * This is a single byte value, not a block, and getDataBlock has no case that returns it.
    */
   public byte selectedIndex = 0;
   public byte[] dataBlock15;
   public byte[] dataBlock16;
   public byte[] dataBlock17;
   public byte[] dataBlock18;
   public byte[] dataBlock19;
   public byte[] dataBlock20;
   public byte[] dataBlock21;
   public byte[] dataBlock22;
   public byte[] dataBlock24;
   public byte[] dataBlock25;
   public byte[] dataBlock26;
   public byte[] dataBlock27;
   public byte[] dataBlock28;
   public byte[] dataBlock29;
   public byte[] dataBlock30;
   public byte[] dataBlock31;
   public byte[] dataBlock32;
   public byte[] dataBlock33;
   public byte[] dataBlock34;
   public byte[] dataBlock35;
   public byte[] dataBlock36;
   public byte[] dataBlock37;
   public byte[] dataBlock38;
   public byte[] dataBlock39;
   public byte[] dataBlock40;
   public byte[] dataBlock41;
   public byte[] dataBlock43;
   public byte[] dataBlock44;
   public byte[] dataBlock45;
   public byte[] dataBlock46;
   public byte[] dataBlock47;
   public byte[] dataBlock48;
   public byte[] dataBlock49;
   public byte[] dataBlock50;
   public byte[] dataBlock51;
   public byte[] dataBlock52;
   public byte[] dataBlock53;
   public byte[] dataBlock54;
   public byte[] dataBlock55;
   public byte[] dataBlock56;
   public byte[] dataBlock57;
   public byte[] dataBlock58;
   public byte[] dataBlock59;
   public byte[] dataBlock60;
   public byte[] dataBlock61;
   public byte[] dataBlock62;
   public byte[] dataBlock63;
   public byte[] dataBlock64;
   public byte[] dataBlock65;
   public byte[] dataBlock66;
   public byte[] dataBlock67;
   public byte[] dataBlock68;
   public byte[] dataBlock69;
   public byte[] dataBlock70;
   public byte[] dataBlock71;
   public byte[] dataBlock72;
   public byte[] dataBlock73;
   public byte[] dataBlock74;
   public byte[] dataBlock75;
   public byte[] dataBlock76;
   public byte[] dataBlock77;
   public byte[] dataBlock78;
   public byte[] dataBlock79;
   public byte[] dataBlock80;
   public byte[] dataBlock81;
   public byte[] dataBlock82;
   public byte[] dataBlock83;
   public byte[] dataBlock84;
   public byte[] dataBlock85;
   public byte[] dataBlock86;
   public byte[] dataBlock87;
   public byte[] dataBlock88;
   public byte[] dataBlock89;
   public byte[] dataBlock90;
   public byte[] dataBlock91;
   public byte[] dataBlock92;
   public byte[] dataBlock93;
   public byte[] dataBlock94;

   /**
    * Every block is allocated at a fixed size. Most are 1 byte, and the largest is dataBlock19 at
    * 36. New byte arrays are zero-filled, so each block starts as all zeros.
    */
   public GameData() {
      // getDataBlock never reads this array, so the list and the switch cases must be edited
      // together by hand to keep ids and blocks in step. Inserting an entry would also break the
      // position-to-suffix match for every later entry.
      this.dataIds = new short[] {6, 35, 36, 42, 61, 105, 106, 46, 47, 107, 113, 129, 132, 13, 20, 66, 68, 69, 22, 62, 23, 96, 97, 120, 24, 33, 57, 60, 127, 128, 55, 134, 14, 15, 43, 16, 17, 45, 99, 100, 18, 98, 101, 104, 126, 19, 64, 26, 102, 103, 110, 119, 112, 114, 131, 27, 121, 125, 133, 28, 30, 31, 32, 38, 39, 40, 48, 49, 50, 51, 52, 53, 70, 71, 54, 56, 65, 115, 122, 116, 118, 73, 75, 77, 79, 81, 82, 84, 85, 87, 88, 90, 92, 94, 95, 136};
      this.dataBlock01 = new byte[5];
      this.dataBlock02 = new byte[2];
      this.dataBlock03 = new byte[1];
      this.dataBlock04 = new byte[1];
      this.dataBlock05 = new byte[1];
      this.dataBlock06 = new byte[1];
      this.dataBlock07 = new byte[1];
      this.dataBlock08 = new byte[3];
      this.dataBlock09 = new byte[1];
      this.dataBlock10 = new byte[2];
      this.dataBlock11 = new byte[1];
      this.dataBlock12 = new byte[1];
      this.dataBlock13 = new byte[1];
      this.dataBlock15 = new byte[19];
      this.dataBlock16 = new byte[3];
      this.dataBlock17 = new byte[1];
      this.dataBlock18 = new byte[1];
      this.dataBlock19 = new byte[36];
      this.dataBlock20 = new byte[1];
      this.dataBlock21 = new byte[33];
      this.dataBlock22 = new byte[17];
      this.dataBlock24 = new byte[11];
      this.dataBlock25 = new byte[32];
      this.dataBlock26 = new byte[19];
      this.dataBlock27 = new byte[4];
      this.dataBlock28 = new byte[3];
      this.dataBlock29 = new byte[1];
      this.dataBlock30 = new byte[1];
      this.dataBlock31 = new byte[2];
      this.dataBlock32 = new byte[2];
      this.dataBlock33 = new byte[5];
      this.dataBlock34 = new byte[14];
      this.dataBlock35 = new byte[1];
      this.dataBlock36 = new byte[5];
      this.dataBlock37 = new byte[11];
      this.dataBlock38 = new byte[3];
      this.dataBlock39 = new byte[1];
      this.dataBlock40 = new byte[1];
      this.dataBlock41 = new byte[8];
      this.dataBlock42 = new byte[1];
      this.dataBlock43 = new byte[5];
      this.dataBlock44 = new byte[1];
      this.dataBlock45 = new byte[1];
      this.dataBlock46 = new byte[10];
      this.dataBlock47 = new byte[23];
      this.dataBlock48 = new byte[7];
      this.dataBlock49 = new byte[6];
      this.dataBlock50 = new byte[1];
      this.dataBlock51 = new byte[1];
      this.dataBlock52 = new byte[1];
      this.dataBlock53 = new byte[7];
      this.dataBlock54 = new byte[1];
      this.dataBlock55 = new byte[1];
      this.dataBlock56 = new byte[8];
      this.dataBlock57 = new byte[6];
      this.dataBlock58 = new byte[10];
      this.dataBlock59 = new byte[1];
      this.dataBlock60 = new byte[1];
      this.dataBlock61 = new byte[3];
      this.dataBlock62 = new byte[2];
      this.dataBlock63 = new byte[10];
      this.dataBlock64 = new byte[2];
      this.dataBlock65 = new byte[2];
      this.dataBlock66 = new byte[2];
      this.dataBlock67 = new byte[1];
      this.dataBlock68 = new byte[1];
      this.dataBlock69 = new byte[1];
      this.dataBlock70 = new byte[1];
      this.dataBlock71 = new byte[1];
      this.dataBlock72 = new byte[1];
      this.dataBlock73 = new byte[1];
      this.dataBlock74 = new byte[1];
      this.dataBlock75 = new byte[2];
      this.dataBlock76 = new byte[1];
      this.dataBlock77 = new byte[1];
      this.dataBlock78 = new byte[1];
      this.dataBlock79 = new byte[1];
      this.dataBlock80 = new byte[1];
      this.dataBlock81 = new byte[1];
      this.dataBlock82 = new byte[1];
      this.dataBlock83 = new byte[1];
      this.dataBlock84 = new byte[1];
      this.dataBlock85 = new byte[1];
      this.dataBlock86 = new byte[1];
      this.dataBlock87 = new byte[1];
      this.dataBlock88 = new byte[1];
      this.dataBlock89 = new byte[1];
      this.dataBlock90 = new byte[1];
      this.dataBlock91 = new byte[1];
      this.dataBlock92 = new byte[1];
      this.dataBlock93 = new byte[1];
      this.dataBlock94 = new byte[1];
      // Assigned out of suffix order; each assignment here is independent, so the order of these
      // lines does not change the result.
      this.dataBlock23 = new byte[1];
   }
}
