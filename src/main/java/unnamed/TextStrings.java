/*
 * Supplies fixed UI text, digit characters and a colour table through static methods that return
 * literals or build a new array on each call. A caller can therefore change a returned array
 * without affecting later calls. Only getVersionEntries reads runtime state, the application's
 * version property. Several methods repeat the same literal text, so an edit must be made in each
 * place.
 */
package unnamed;

import current.RPGMIDlet;

public final class TextStrings {
   /**
    * Holds the same code point as the first entry of digitChars.
    */
   public static char fullWidthZero = '\uff10';

   /**
    * The first ten codes run consecutively from fullWidthZero's value, so digit d sits at index d;
    * index 10 holds one extra character outside that run.
    */
   public static char[] digitChars() {
      return new char[]{65296, 65297, 65298, 65299, 65300, 65301, 65302, 65303, 65304, 65305, 12288};
   }

   /**
    * A single character. sellConfirmText and buyConfirmText both begin with this character
    * followed by the one from noText.
    */
   public static String yesText() {
      return "\u662f";
   }

   public static String noText() {
      return "\u5426";
   }

   /**
    * This text is the start of pressKeyToExitGame's text, which appends the same two characters
    * that end exitGameLabel.
    */
   public static String pressAnyKeyToLeaveText() {
      return "\u8bf7\u6309\u4efb\u610f\u952e\u79bb\u5f00";
   }

   public static char[] itemOwnedPromptChars() {
      return "\u60a8\u76ee\u524d\u6709/n\u9879\u7269\u54c1\u4e86".toCharArray();
   }

   public static char[] itemNotOwnedChars() {
      return "\u60a8\u76ee\u524d\u6ca1\u6709\u8fd9\u9879\u7269\u54c1".toCharArray();
   }

   public static char[] itemTooManyChars() {
      return "\u60a8\u8fd9\u9879\u7269\u54c1\u592a\u591a\u4e86".toCharArray();
   }

   public static char[] noMoneyChars() {
      return "\u60a8\u6ca1\u6709\u94b1\u5594".toCharArray();
   }

   public static String sellConfirmText() {
      return "\u662f\u5426\u8981\u5356\u51fa";
   }

   public static String buyConfirmText() {
      return "\u662f\u5426\u8981\u4e70\u5165";
   }

   public static String[] getVersionEntries() {
      // getAppProperty returns null when the property is absent, and string concatenation then
      // yields v followed by null.
      String version = "v" + RPGMIDlet.instance.getAppProperty("MIDlet-Version");
      // Ten entries with the version string at index 2; the empty entries pad the list.
      return new String[]{"", "\u82b1\u6837\u5c11\u5e74\u604b\u7231\u5b66\u82d1", version, "", "", "", "", "", "", ""};
   }

   /**
    * Thirty-nine entries, with empty strings separating the groups.
    */
   public static String[] creditsEntries() {
      return new String[]{
         "\u5236\u4f5c\u603b\u76d1", "\u5f20\u4e00", "", "\u5236\u4f5c\u526f\u603b\u76d1", "\u8d75\u4e8c", "", "\u4e3b\u4f01\u5283",
         "\u5b59\u4e09", "", "\u811a\u672c\u3001\u4f01\u5212\u534f\u529b", "\u5468\u56db", "", "\u6280\u672f\u3001\u4e13\u6848\u7ba1\u7406",
         "\u94b1\u4e94", "", "\u89c6\u89c9\u8bbe\u8ba1", "\u90d1\u516d\u3001\u51af\u4e03", "\u891a\u516b\u3001\u536b\u4e5d", "",
         "\u4eba\u7269\u539f\u753b", "\u848b\u5341", "", "\u97f3\u4e50", "\u6c88\u7532", "", "\u4e3b\u7a0b\u5f0f", "\u97e9\u4e59\u3001\u6768\u4e19",
         "", "\u6d4b\u8bd5\u4eba\u5458", "\u6731\u4e01\u3001\u79e6\u620a", "\u5c24\u5df1", "", "\u884c\u9500", "\u8bb8\u5e9a", "",
         "\u793a\u4f8b\u6e38\u620f", "\u5de5\u4f5c\u5ba4", "\uff12\uff10\uff10\uff19", "\u7248\u6743\u6240\u6709"
      };
   }

   /**
    * Seventeen entries in two sections split by the empty entry at index 7, the same length as
    * colorPalette.
    */
   public static String[] keyHelpEntries() {
      return new String[]{
         "\u6309\u952e\u8bf4\u660e",
         "\u624b\u673a\u5bfc\u5411\u952e",
         "\u4e0a  \u4e0a\u79fb",
         "\u4e0b  \u4e0b\u79fb",
         "\u5de6  \u5de6\u79fb",
         "\u53f3  \u53f3\u79fb",
         "\u4e2d  \u786e\u5b9a",
         "",
         "\u6570\u5b57\u952e\u90e8\u4efd",
         "\uff12 \u4e0a\u79fb",
         "\uff18 \u4e0b\u79fb",
         "\uff14 \u5de6\u79fb",
         "\uff16 \u53f3\u79fb",
         "\uff15 \u78ba\u5b9a",
         "\uff0a \u7cfb\u7edf\u9009\u5355",
         "\uff0a \u56de\u4e0a\u4e00\u6b65",
         "\u90e8\u4efd\u624b\u673a\uff0a\u4e3a\uff17"
      };
   }

   /**
    * Seventeen int values. Index 0 has its own value, indices 1 and 8 share a second, and every
    * other index shares a third.
    */
   public static int[] colorPalette() {
      return new int[]{
         16750848, 16776960, 13369497, 13369497, 13369497, 13369497, 13369497, 13369497, 16776960,
         13369497, 13369497, 13369497, 13369497, 13369497, 13369497, 13369497, 13369497
      };
   }

   /**
    * Six elements. overwriteWarnings, savedMessages, gameRulesMessages and oldRecordMessages
    * likewise return new arrays, of two, one, four and three elements.
    */
   public static String[] storyEndMessages() {
      return new String[]{"\u606d\u559c\u60a8\u5b8c\u6210\u672c\u56de\u653b\u7565", "\u7b2c\u4e8c\u7ae0\u7b2c\u4e03\u56de\u5df2\u7ecf\u7ed3", "\u675f\u3002 ", "\u4e3a\u63a5\u7eed\u7b2c\u516b\u56de\u5192\u9669\uff0c", "\u73b0\u5728\u5c06\u4e3a\u60a8\u4fdd\u5b58\u7834\u5173", "\u8a18\u9304\u3002"};
   }

   public static String[] overwriteWarnings() {
      return new String[]{"\u624b\u673a\u5185\u5df2\u6709\u7834\u5173\u8bb0\u5f55", "\u662f\u5426\u5c06\u65e7\u8bb0\u5f55\u8986\u76d6\uff1f"};
   }

   public static String[] savedMessages() {
      return new String[]{"\u7834\u5173\u8bb0\u5f55\u5df2\u4fdd\u5b58\uff01"};
   }

   public static String[] gameRulesMessages() {
      return new String[]{"\u8bf7\u6ce8\u610f\uff1a\u5728\u8fdb\u5165\u7b2c\u516b", "\u56de\u4e4b\u524d\uff0c\u8bf7\u52ff\u5220\u9664\u672c", "\u6e38\u620f\uff0c\u5426\u5219\u8fdb\u5ea6\u65e0\u6cd5", "\u4fdd\u5b58\u81f3\u4e0b\u4e00\u56de\u3002\uff01"};
   }

   public static String[] oldRecordMessages() {
      return new String[]{"\u65e7\u8bb0\u5f55\u672a\u88ab\u8986\u76d6\uff0c\u7834", "\u5173\u8bb0\u5f55\u5c06\u7ef4\u6301\u539f\u6765\u72b6", "\u6001\u3002"};
   }

   public static String pressKeyToExitGame() {
      return "\u8bf7\u6309\u4efb\u610f\u952e\u79bb\u5f00\u6e38\u620f";
   }

   /**
    * The same literal appears as the first option menu item and as one credits entry.
    */
   public static String musicLabel() {
      return "\u97f3\u4e50";
   }

   public static String volumeLabel() {
      return "\u97f3\u91cf\u5927\u5c0f";
   }

   public static String versionLabel() {
      return "\u7248\u672c\u8bf4\u660e";
   }

   public static String creditsLabel() {
      return "\u5236\u4f5c\u4eba\u5458";
   }

   public static String helpLabel() {
      return "\u64cd\u4f5c\u8bf4\u660e";
   }

   public static String backToMenuLabel() {
      return "\u56de\u4e3b\u9009\u5355";
   }

   /**
    * This method, readSuccessMessage, readFailMessage and noLastRecordMessage each return a
    * one-element array, the same shape as the multi-element messages. noRecordMessage returns a
    * bare String.
    */
   public static String[] memoryFullMessage() {
      return new String[]{"\u8bb0\u5fc6\u7a7a\u95f4\u4e0d\u8db3"};
   }

   public static String[] readSuccessMessage() {
      return new String[]{"\u8bfb\u53d6\u6210\u529f"};
   }

   public static String[] readFailMessage() {
      return new String[]{"\u8bfb\u53d6\u5931\u8d25"};
   }

   public static String[] noLastRecordMessage() {
      return new String[]{"\u65e0\u6cd5\u8bfb\u53d6\u4e0a\u56de\u8bb0\u5f55"};
   }

   /**
    * Eight entries; the last repeats the first without its final character.
    */
   public static String[] readFailReasons() {
      return new String[]{"\u65e0\u6cd5\u8bfb\u53d6\u7684\u539f\u56e0\uff1a", "\u4e0a\u56de\u5c1a\u672a\u7ed3\u675f", "\u6216\u662f", "\u4e0a\u56de\u6e38\u620f\u4e0d\u5b58\u5728", "\u8bf7\u68c0\u67e5\u4f60\u7684", "\u6e38\u620f\u72b6\u6001", "\u786e\u8ba4", "\u65e0\u6cd5\u8bfb\u53d6\u7684\u539f\u56e0"};
   }

   public static String noRecordMessage() {
      return "\u8bb0\u5f55\u6863\u4e0d\u5b58\u5728\uff0c\u8bf7\u5f00\u59cb\u4e00\u4e2a\u65b0\u7684\u6e38\u620f";
   }

   public static String exitGameLabel() {
      return "\u79bb\u5f00\u6e38\u620f";
   }

   public static String escapeFailedLabel() {
      return "\u9003\u8dd1\u5931\u8d25";
   }

   public static String escapeSuccessLabel() {
      return "\u9003\u8dd1\u6210\u529f";
   }

   public static String wipeoutLabel() {
      return "\u5168\u6ec5\uff01";
   }

   public static String criticalHitLabel() {
      return "\u4f1a\u5fc3\u4e00\u51fb";
   }

   public static String battleVictoryLabel() {
      return "\u6218\u6597\u80dc\u5229\uff01";
   }

   /**
    * These three prefixes end with a space that separates them from whatever text follows.
    */
   public static String gainedPrefix() {
      return "\u83b7\u5f97 ";
   }

   public static String expPrefix() {
      return "\u7d93\u9a57\u503c ";
   }

   public static String goldPrefix() {
      return "\u91d1\u5e01 ";
   }

   public static String actingLabel() {
      return "\u884c\u52d5\u4e2d";
   }

   public static String targetLabel() {
      return "\u76ee\u6a19 :";
   }

   public static String allyTeamLabel() {
      return "\u6211\u65b9\u5168\u4f53";
   }

   public static String enemyTeamLabel() {
      return "\u654c\u65b9\u5168\u4f53";
   }

   public static String cannotEscapeLabel() {
      return "\u65e0\u6cd5\u9003\u8dd1";
   }

   public static String invalidTargetLabel() {
      return "\u65e0\u6548\u76ee\u6807!!";
   }

   /**
    * Seven entries. All but the sixth repeat the literals of musicLabel, volumeLabel, helpLabel,
    * creditsLabel, versionLabel and exitGameLabel in that order, so a text change must be made in
    * both places.
    */
   public static String[] optionMenuItems() {
      return new String[]{"\u97f3\u4e50", "\u97f3\u91cf\u5927\u5c0f", "\u64cd\u4f5c\u8bf4\u660e", "\u5236\u4f5c\u4eba\u5458", "\u7248\u672c\u8bf4\u660e", "\u50a8\u5b58\u8fdb\u5ea6", "\u79bb\u5f00\u6e38\u620f"};
   }

   public static String oneLabel() {
      return "\u4e00";
   }

   public static String levelUpLabel() {
      return "\u5347\u7ea7";
   }

   /**
    * Nine labels, each ending in a plus sign ahead of whatever is appended.
    */
   public static String[] statBonusLabels() {
      return new String[]{"\u4f53\u529b\u6700\u5927\u503c+", "\u6cd5\u529b\u6700\u5927\u503c+", "\u529b\u91cf+", "\u4f53\u8d28+", "\u654f\u6377+", "\u667a\u6167+", "\u547d\u4e2d+", "\u56de\u907f+", "\u672f\u653b+"};
   }

   public static String learnedLabel() {
      return "\u4e60\u5f97";
   }
}
