/*
 * Orders AppInfo entries for a sorted app list. compare treats equal package names as equal.
 * Packages named in the optional top list come before all others. Next comes the int index that
 * c_2.e().b gives for each app name. Only when those index values are equal does it fall back to
 * compareByInitial (if a top list was passed to the constructor) or compareByName. Where no
 * initial-letter rule decides, first chars are classed by getCharType and differing classes rank
 * letter, Chinese, digit, other. Digit runs compare by value and differing Chinese chars through a
 * China-locale Collator.
 */
package com.ixlalor.belnolia.utils;

import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.ixlalor.belnolia.beans.AppInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AppNameComparator implements Comparator<AppInfo> {
    private static final String TAG = "AppNameComparator";

    /**
     * 对字符排序 数字 > 汉字 > 字母
     */
    private static final int TYPE_LETTER = 1/**字母*/;
    private static final int TYPE_CHINESE = 2;/**汉字*/;
    private static final int TYPE_DIGIT = 3;/**数字*/;
    private static final int TYPE_OTHER = 4;/**其它*/;

    /**
     * Sentinel meaning the current position does not decide the order, so compareStrings moves on
     * to the next index.
     */
    private static final int RESULT_UNDECIDED = 10000;

    private final Collator collator = Collator.getInstance(Locale.CHINA);
    /**
     * True whenever the list constructor was used, even with a null or empty list. It alone
     * selects compareByInitial over compareByName, while the top-list step in compare also needs a
     * non-empty list.
     */
    private final boolean hasTopStrings;
    private List<String> topStrings;


    public AppNameComparator() {
        hasTopStrings = false;
    }

    public AppNameComparator(List<String> topStrings) {
        hasTopStrings = true;
        this.topStrings = topStrings;
    }

    /**
     * 字符串比较
     */
    private int compareStrings(String str1, String str2) {
        // Lets compareAtPosition decide at the first shared position it can; if none decides, the
        // shorter string sorts first. Example: "12a" vs "12b" parses 12 and 12 at index 0, then 2
        // and 2 at index 1, then gets 'a' - 'b' = -1 at index 2. "ab" vs "abc" ends the loop
        // undecided and returns 2 - 3 = -1.
        char[] ch1 = str1.toCharArray();
        char[] ch2 = str2.toCharArray();
        int len1 = ch1.length;
        int len2 = ch2.length;

        int minLength = Math.min(len1, len2);

        for (int i = 0; i < minLength; i++) {
            char c1 = ch1[i];
            char c2 = ch2[i];
            int type1 = getCharType(c1);
            int type2 = getCharType(c2);

            int result = compareAtPosition(str1, str2, c1, c2, type1, type2, i);

            if (result != RESULT_UNDECIDED) {
                return result;
            }
        }

        return len1 - len2;
    }

    /**
     * toPinyin
     */
    public static char toPinyin(char hz) {
        // Delegates to k_2.b; compareByInitial and getFirstLetter call it only for chars in the
        // Chinese range.
        return com.heytap.pinyin.k_2.b(hz);
    }


    /** 对应用进行比较 */
    @Override
    public int compare(AppInfo appInfo1, AppInfo appInfo2) {
        // Equal package names tie whatever the display names are. An app in the top list sorts
        // before one that is not. Two listed or two unlisted apps go on to the name rules, so the
        // list's own order plays no part.
        if (appInfo1.getPackageName().equals(appInfo2.getPackageName())) {
            return 0;
        }
        if (topStrings != null && topStrings.size() > 0) {
            if (topStrings.contains(appInfo1.getPackageName()) && !topStrings.contains(appInfo2.getPackageName())) {
                return -1;
            }
            if (!topStrings.contains(appInfo1.getPackageName()) && topStrings.contains(appInfo2.getPackageName())) {
                return 1;
            }
        }
        // A larger value from c_2.e().b sorts later.
        int indexBar1 = com.heytap.pinyin.c_2.e().b(appInfo1.getAppName());
        int indexBar2 = com.heytap.pinyin.c_2.e().b(appInfo2.getAppName());
        if (indexBar1 != indexBar2) {
            return indexBar1 > indexBar2 ? 1 : -1;
        } else { /** 1.1 首字列表相同*/
            // Reached only with equal index values. A '0' or '#' label, or matching labels, hands
            // the decision to the name comparators; otherwise the label chars decide.
            char firstLetterIndexBar1 = getIndexLetter(indexBar1);
            char firstLetterIndexBar2 = getIndexLetter(indexBar2);
            if (firstLetterIndexBar1 == '0' || firstLetterIndexBar2 == '0' || firstLetterIndexBar1 == '#' || firstLetterIndexBar2 == '#' || firstLetterIndexBar1 == firstLetterIndexBar2) {
                /** 1.2 首字相同 或 其中一个为其它 */
                if (hasTopStrings) { /** 1.2.1 有置顶列表，按首字母比较*/
                    return compareByInitial(appInfo1, appInfo2);
                }
                return compareByName(appInfo1, appInfo2);/** 1.2.2 无置顶列表，比较 名称 */
            } else {
                return firstLetterIndexBar1 > firstLetterIndexBar2 ? 1 : -1; /** 1.3 首字不同，按照字母排序*/
            }
        }
    }

    /**
     * by AppName
     */
    public int compareByName(AppInfo appInfo1, AppInfo appInfo2) {
        //获取索引
        int indexBar1 = com.heytap.pinyin.c_2.e().b(appInfo1.getAppName());
        // Repeats the index step from compare, so a direct call keeps the same primary ordering.
        int indexBar2 = com.heytap.pinyin.c_2.e().b(appInfo2.getAppName());

        if (indexBar1 != indexBar2) {
            return indexBar1 > indexBar2 ? 1 : -1;
        } else {
            //如果第一个字符串为空，第二个字符串不为空，则认为第一个字符串比第二个字符要小
            String left = appInfo1.getAppName();
            String right = appInfo2.getAppName();

            // An empty name sorts first; two empty names compare equal.
            if (left.length() == 0) {
                return right.length() == 0 ? 0 : -1;
            }
            if (right.length() == 0) {
                return 1;
            }

            char leftChar = left.charAt(0);
            char rightChar = right.charAt(0);

            int leftCharType = getCharType(leftChar);
            int rightCharType = getCharType(rightChar);

            // Initial-letter rules apply only to two letters, or to a letter against a Chinese
            // char. Every other mix, including two Chinese chars, goes to compareStrings.
            if ((leftCharType == TYPE_LETTER && rightCharType == TYPE_LETTER) || (leftCharType == TYPE_LETTER && rightCharType == TYPE_CHINESE) || (rightCharType == TYPE_LETTER && leftCharType == TYPE_CHINESE)) {
                //得到字符对应的拼音首字母，比较拼音首字母的大小
                char leftInitial = getFirstLetter(left);
                char rightInitial = getFirstLetter(right);
                //将拼音转化为小写之后，比较2个字符串；
                char leftInitialLowerCase = Character.toLowerCase(leftInitial);
                char rightInitialLowerCase = Character.toLowerCase(rightInitial);

                // Same initial but different first chars returns rightChar - leftChar. For "apple"
                // vs "Apple" this gives 'A'(65) - 'a'(97) = -32, so the lowercase name sorts
                // first.
                if (leftInitialLowerCase == rightInitialLowerCase && leftChar != rightChar) {
                    //如果是a A
                    return rightChar - leftChar;
                } else {
                    if (leftInitialLowerCase == rightInitialLowerCase) {
                        //返回字符串的比较
                        return compareStrings(left, right);
                    } else {
                        //返回字母的比较
                        return leftInitialLowerCase - rightInitialLowerCase;
                    }
                }
            } else {
                return compareStrings(left, right);
            }
        }
    }

    /**
     * Equal values return RESULT_UNDECIDED so compareStrings continues with the next char, and a
     * -1 on either side sorts that side last. Parsed values have at most eight digits, so bd1 -
     * bd2 of two of them fits in an int. The -2 given for longer runs compares below any parsed
     * value. Example: "app9" vs "app12" compares 9 with 12 at index 3 and returns -3.
     */
    @VisibleForTesting
    public int compareNumbers(int bd1, int bd2) {
        if (bd1 == bd2) {
            return RESULT_UNDECIDED;
        } else if (bd1 == -1) {
            return 1; // 无效数字放在后面
        } else if (bd2 == -1) {
            return -1;
        }
        return bd1 - bd2; // 按照数值大小排序
    }

    /**
     * Differing Chinese chars are settled by collating the whole strings, not just from i. Digits
     * parse the full run starting at i, so "a10" vs "a9" compares 10 with 9 and returns 1. Letters
     * compare case-insensitively and leave case-only ties undecided. Other chars compare by code
     * unit.
     */
    @VisibleForTesting
        public int compareAtPosition(String str1, String str2, char c1, char c2, int type1, int type2, int i) {
        if (type1 == type2) {
            if (type1 == TYPE_CHINESE) {
                //都是汉字
                if (c1 == c2) {
                    return RESULT_UNDECIDED;
                }else{
                    //返回汉字的拼音的比较
                    return this.collator.compare(str1, str2);
                }

            }else if(type1 == TYPE_DIGIT){

                //都是数字
                int leftNumber;
                int rightNumber;

                leftNumber = parseLeadingNumber(str1.substring(i));
                rightNumber = parseLeadingNumber(str2.substring(i));

                return compareNumbers(leftNumber, rightNumber);

            }else if(type1 == TYPE_LETTER){

                char lowerCase1 = Character.toLowerCase(c1);
                char lowerCase2 = Character.toLowerCase(c2);
                if (lowerCase1 == lowerCase2) {
                    return RESULT_UNDECIDED;
                } else {
                    return lowerCase1 - lowerCase2;
                }

            }else{
                if (c1 != c2) {
                    return c1 - c2;
                }else{
                    return RESULT_UNDECIDED;
                }
            }
        } else {
            //不是同一类字符，将字母放在最前面，然后汉字，数字，其它
            return type1 - type2;
        }
    }

    /**
     * Chinese first chars are replaced by toPinyin's result before comparing, and empty names sort
     * first. A letter against a Chinese char compares lowercase values and wins a tie: 'b' against
     * a Chinese char whose replacement lowercases to 'b' returns -1. Otherwise differing classes
     * use class order. Two letters compare case-insensitively and then by compareStrings. Every
     * remaining same-class pair, including two Chinese names, ends in compareStrings.
     */
    public int compareByInitial(AppInfo appInfo1, AppInfo appInfo2) {
        String left = appInfo1.getAppName();
        String right = appInfo2.getAppName();
        if (left.length() == 0) {
            return right.length() == 0 ? 0 : -1;
        }
        if (right.length() == 0) {
            return 1;
        }
        char leftChar = left.charAt(0);
        char rightChar = right.charAt(0);
        int leftCharType = getCharType(leftChar);
        int rightCharType = getCharType(rightChar);
        if (leftCharType == TYPE_CHINESE) {
            leftChar = toPinyin(leftChar);
        }
        if (rightCharType==TYPE_CHINESE) {
            rightChar = toPinyin(rightChar);
        }
        if (leftCharType==TYPE_CHINESE && rightCharType==TYPE_CHINESE) {
            // 结果未被使用，最终按字符串比较
            this.collator.compare(left, right);
        }
        if (leftCharType==TYPE_LETTER && rightCharType==TYPE_CHINESE) {
            char upLeftChar = Character.toLowerCase(leftChar);
            char upRightChar = Character.toLowerCase(rightChar);
            return (upRightChar == upLeftChar) ? -1 : (upLeftChar - upRightChar);
        }
        if (leftCharType==TYPE_CHINESE && rightCharType==TYPE_LETTER) {
            char upLeftChar2 = Character.toLowerCase(leftChar);
            char upRightChar2 = Character.toLowerCase(rightChar);
            return (upRightChar2 == upLeftChar2) ? 1 : (upLeftChar2 - upRightChar2);
        }
        if (leftCharType != rightCharType) {
            return leftCharType - rightCharType;
        }
        if (leftCharType==rightCharType && leftCharType==TYPE_LETTER) {
            char upLeftChar3 = Character.toLowerCase(leftChar);
            char upRightChar3 = Character.toLowerCase(rightChar);
            return (upLeftChar3 == upRightChar3) ? compareStrings(left, right) : (upLeftChar3 - upRightChar3);
        }
        return compareStrings(left, right);
    }

    /**
     * 根據拼音字母判斷所屬的组
     */
    public char getIndexLetter(int indexBar) {
        // Takes the first char of the label c_2.e().c returns; an empty label becomes '#', which
        // compare treats like '0'.
        char[] charLabel = com.heytap.pinyin.c_2.e().c(indexBar).toCharArray();
        if (charLabel.length > 0) {
            return charLabel[0];
        } else {
            return '#';
        }
    }


    /**
     * 获取英文首字母
     */
    public char getFirstLetter(String text) {
        // Null or empty gives '0'. A Chinese first char goes through toPinyin; any other is
        // returned unchanged, case kept.
        if (TextUtils.isEmpty(text)) {
            return '0';
        } else {
            char firstChar = text.charAt(0);
            return (getCharType(firstChar) == TYPE_CHINESE) ? toPinyin(firstChar) : firstChar;
        }
    }


    /**
     * Full-width digits, accented letters and punctuation all fall to TYPE_OTHER, since only ASCII
     * digits and letters and the Chinese range are recognised.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public int getCharType(char ch) {
        if (isChinese(ch)) {
            return TYPE_CHINESE;
        } else if (isDigit(ch)) {
            return TYPE_DIGIT;
        } else if (isEnglish(ch)) {
            return TYPE_LETTER;
        } else {
            return TYPE_OTHER;
        }
    }

    /**
     * More than eight leading ASCII digits returns -2, so Integer.parseInt cannot overflow. No
     * leading digit returns Integer.MAX_VALUE. Otherwise the parsed run is returned: "042x" gives
     * 42.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public int parseLeadingNumber(String input) {
        int len = 0;
        for (int j = 0; j < input.length(); ++j) {
            if (input.charAt(j) >= '0' && input.charAt(j) <= '9') {
                ++len;
            } else {
                break;
            }
        }
        if (len > 8) {
            return -2;  //太长的数字
        }
        return len > 0 ? Integer.parseInt(input.substring(0, len)) : Integer.MAX_VALUE;
    }

    /**
     * Covers 0x4E00 to 0x9FA5 inclusive within the CJK Unified Ideographs block; extension blocks
     * and CJK punctuation are excluded.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public boolean isChinese(char currentChar) {
        return currentChar >= 0x4E00 && currentChar <= 0x9FA5;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public boolean isEnglish(char currentChar) {
        return (currentChar >= 'A' && currentChar <= 'Z') || (currentChar >= 'a' && currentChar <= 'z');
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public boolean isDigit(char currentChar) {
        return currentChar >= '0' && currentChar <= '9';
    }
}
