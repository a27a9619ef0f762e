/*
 * Builds fixed, ordered lists of int constants read from R.mipmap and returns each one boxed in a
 * List<Integer>, with one static factory per sequence. The methods share no state and need no call
 * order. Every call allocates a new ArrayList, fills it and returns it, so a caller may add,
 * remove or reorder entries without touching what any other call returns. Six methods copy a
 * distinct numbered series (cj, m1, m2, hhjr, g1, g2) in ascending suffix order, so position i
 * holds suffix i+1. One method repeats the single value m1_1 in a loop. No method takes arguments,
 * so the sizes of 40, 62, 61, 21, 122, 82 and 23 are set by the code alone.
 */
package com.dallavan.penyikang.utils;

import com.dallavan.penyikang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and only static methods, so every result depends on nothing but the R.mipmap
 * constants compiled into the program.
 */
public class HomeTrainImgUtils {

    /**
     * Returns 40 entries, cj_1 through cj_40, in that order. Index 0 holds cj_1 and index 39 holds
     * cj_40, so stepping through positions 0..39 yields suffixes 1..40, and get(40) throws
     * IndexOutOfBoundsException.
     */
    public static List<Integer> getChuJiImg() {
        // A new list is made on each call and nothing is cached, so repeated calls return lists
        // that are equal but separate. With no initial capacity given, the list grows while the 40
        // values are added.
        List<Integer> integerList = new ArrayList<>();
        // Each int constant is autoboxed to Integer on add. The order of these add calls is the
        // order of the returned list, so inserting or moving a line shifts every later index by
        // one.
        integerList.add(R.mipmap.cj_1);
        integerList.add(R.mipmap.cj_2);
        integerList.add(R.mipmap.cj_3);
        integerList.add(R.mipmap.cj_4);
        integerList.add(R.mipmap.cj_5);
        integerList.add(R.mipmap.cj_6);
        integerList.add(R.mipmap.cj_7);
        integerList.add(R.mipmap.cj_8);
        integerList.add(R.mipmap.cj_9);
        integerList.add(R.mipmap.cj_10);
        integerList.add(R.mipmap.cj_11);
        integerList.add(R.mipmap.cj_12);
        integerList.add(R.mipmap.cj_13);
        integerList.add(R.mipmap.cj_14);
        integerList.add(R.mipmap.cj_15);
        integerList.add(R.mipmap.cj_16);
        integerList.add(R.mipmap.cj_17);
        integerList.add(R.mipmap.cj_18);
        integerList.add(R.mipmap.cj_19);
        integerList.add(R.mipmap.cj_20);
        integerList.add(R.mipmap.cj_21);
        integerList.add(R.mipmap.cj_22);
        integerList.add(R.mipmap.cj_23);
        integerList.add(R.mipmap.cj_24);
        integerList.add(R.mipmap.cj_25);
        integerList.add(R.mipmap.cj_26);
        integerList.add(R.mipmap.cj_27);
        integerList.add(R.mipmap.cj_28);
        integerList.add(R.mipmap.cj_29);
        integerList.add(R.mipmap.cj_30);
        integerList.add(R.mipmap.cj_31);
        integerList.add(R.mipmap.cj_32);
        integerList.add(R.mipmap.cj_33);
        integerList.add(R.mipmap.cj_34);
        integerList.add(R.mipmap.cj_35);
        integerList.add(R.mipmap.cj_36);
        integerList.add(R.mipmap.cj_37);
        integerList.add(R.mipmap.cj_38);
        integerList.add(R.mipmap.cj_39);
        integerList.add(R.mipmap.cj_40);
        // The list is returned as a mutable ArrayList, so any change a caller makes stays local to
        // that one result.
        return integerList;
    }

    /**
     * Returns 62 entries, m1_1 through m1_62, so its last index is 61. That is one more slot than
     * the 61-entry list that getHuXiImg builds from the same m1_1 value.
     */
    public static List<Integer> getZhongJi1Img() {
        List<Integer> integerList = new ArrayList<>();
        // m1_1 is also the only value that getHuXiImg uses. Replacing this constant therefore
        // changes the first entry here and every entry there.
        integerList.add(R.mipmap.m1_1);
        integerList.add(R.mipmap.m1_2);
        integerList.add(R.mipmap.m1_3);
        integerList.add(R.mipmap.m1_4);
        integerList.add(R.mipmap.m1_5);
        integerList.add(R.mipmap.m1_6);
        integerList.add(R.mipmap.m1_7);
        integerList.add(R.mipmap.m1_8);
        integerList.add(R.mipmap.m1_9);
        integerList.add(R.mipmap.m1_10);
        integerList.add(R.mipmap.m1_11);
        integerList.add(R.mipmap.m1_12);
        integerList.add(R.mipmap.m1_13);
        integerList.add(R.mipmap.m1_14);
        integerList.add(R.mipmap.m1_15);
        integerList.add(R.mipmap.m1_16);
        integerList.add(R.mipmap.m1_17);
        integerList.add(R.mipmap.m1_18);
        integerList.add(R.mipmap.m1_19);
        integerList.add(R.mipmap.m1_20);
        integerList.add(R.mipmap.m1_21);
        integerList.add(R.mipmap.m1_22);
        integerList.add(R.mipmap.m1_23);
        integerList.add(R.mipmap.m1_24);
        integerList.add(R.mipmap.m1_25);
        integerList.add(R.mipmap.m1_26);
        integerList.add(R.mipmap.m1_27);
        integerList.add(R.mipmap.m1_28);
        integerList.add(R.mipmap.m1_29);
        integerList.add(R.mipmap.m1_30);
        integerList.add(R.mipmap.m1_31);
        integerList.add(R.mipmap.m1_32);
        integerList.add(R.mipmap.m1_33);
        integerList.add(R.mipmap.m1_34);
        integerList.add(R.mipmap.m1_35);
        integerList.add(R.mipmap.m1_36);
        integerList.add(R.mipmap.m1_37);
        integerList.add(R.mipmap.m1_38);
        integerList.add(R.mipmap.m1_39);
        integerList.add(R.mipmap.m1_40);
        integerList.add(R.mipmap.m1_41);
        integerList.add(R.mipmap.m1_42);
        integerList.add(R.mipmap.m1_43);
        integerList.add(R.mipmap.m1_44);
        integerList.add(R.mipmap.m1_45);
        integerList.add(R.mipmap.m1_46);
        integerList.add(R.mipmap.m1_47);
        integerList.add(R.mipmap.m1_48);
        integerList.add(R.mipmap.m1_49);
        integerList.add(R.mipmap.m1_50);
        integerList.add(R.mipmap.m1_51);
        integerList.add(R.mipmap.m1_52);
        integerList.add(R.mipmap.m1_53);
        integerList.add(R.mipmap.m1_54);
        integerList.add(R.mipmap.m1_55);
        integerList.add(R.mipmap.m1_56);
        integerList.add(R.mipmap.m1_57);
        integerList.add(R.mipmap.m1_58);
        integerList.add(R.mipmap.m1_59);
        integerList.add(R.mipmap.m1_60);
        integerList.add(R.mipmap.m1_61);
        integerList.add(R.mipmap.m1_62);
        // The size is 62, fixed by the number of add calls above rather than by a parameter or a
        // loop bound.
        return integerList;
    }

    // Breathing training shows the same frame for all 61 steps
    public static List<Integer> getHuXiImg() {
        // Built fresh like the other lists, so its 61 slots belong to this result alone, even
        // though every slot holds the same value.
        List<Integer> integerList = new ArrayList<>();
        // The bound 61 sets the size: i runs from 0 to 60, filling indices 0 through 60 with m1_1.
        // Because every slot is equal, indexOf(m1_1) returns 0 and lastIndexOf(m1_1) returns 60.
        for (int i = 0; i < 61; i++) {
            // Every pass adds the same constant, so remove(Integer) called on the result drops
            // only the first match and leaves 60 entries.
            integerList.add(R.mipmap.m1_1);
        }
        return integerList;
    }

    /**
     * Returns 21 entries, m2_1 through m2_21, in ascending suffix order, so index 20 holds m2_21.
     */
    public static List<Integer> getZhongJi2Img() {
        List<Integer> integerList = new ArrayList<>();
        // Values come only from the m2 series. None of the m1 names used by getZhongJi1Img and
        // getHuXiImg appear here.
        integerList.add(R.mipmap.m2_1);
        integerList.add(R.mipmap.m2_2);
        integerList.add(R.mipmap.m2_3);
        integerList.add(R.mipmap.m2_4);
        integerList.add(R.mipmap.m2_5);
        integerList.add(R.mipmap.m2_6);
        integerList.add(R.mipmap.m2_7);
        integerList.add(R.mipmap.m2_8);
        integerList.add(R.mipmap.m2_9);
        integerList.add(R.mipmap.m2_10);
        integerList.add(R.mipmap.m2_11);
        integerList.add(R.mipmap.m2_12);
        integerList.add(R.mipmap.m2_13);
        integerList.add(R.mipmap.m2_14);
        integerList.add(R.mipmap.m2_15);
        integerList.add(R.mipmap.m2_16);
        integerList.add(R.mipmap.m2_17);
        integerList.add(R.mipmap.m2_18);
        integerList.add(R.mipmap.m2_19);
        integerList.add(R.mipmap.m2_20);
        integerList.add(R.mipmap.m2_21);
        // The size of 21 is the count of add calls above, and indexing past 20 throws
        // IndexOutOfBoundsException.
        return integerList;
    }

    /**
     * Returns the longest list here, 122 entries from hhjr_1 through hhjr_122. Position i holds
     * hhjr_(i+1), so for example index 99 holds hhjr_100.
     */
    public static List<Integer> getJiRouImg() {
        // With no initial capacity, the backing array is enlarged several times on the way to 122
        // entries. The values returned are the same regardless of those resizes.
        List<Integer> integerList = new ArrayList<>();
        integerList.add(R.mipmap.hhjr_1);
        integerList.add(R.mipmap.hhjr_2);
        integerList.add(R.mipmap.hhjr_3);
        integerList.add(R.mipmap.hhjr_4);
        integerList.add(R.mipmap.hhjr_5);
        integerList.add(R.mipmap.hhjr_6);
        integerList.add(R.mipmap.hhjr_7);
        integerList.add(R.mipmap.hhjr_8);
        integerList.add(R.mipmap.hhjr_9);
        integerList.add(R.mipmap.hhjr_10);
        integerList.add(R.mipmap.hhjr_11);
        integerList.add(R.mipmap.hhjr_12);
        integerList.add(R.mipmap.hhjr_13);
        integerList.add(R.mipmap.hhjr_14);
        integerList.add(R.mipmap.hhjr_15);
        integerList.add(R.mipmap.hhjr_16);
        integerList.add(R.mipmap.hhjr_17);
        integerList.add(R.mipmap.hhjr_18);
        integerList.add(R.mipmap.hhjr_19);
        integerList.add(R.mipmap.hhjr_20);
        integerList.add(R.mipmap.hhjr_21);
        integerList.add(R.mipmap.hhjr_22);
        integerList.add(R.mipmap.hhjr_23);
        integerList.add(R.mipmap.hhjr_24);
        integerList.add(R.mipmap.hhjr_25);
        integerList.add(R.mipmap.hhjr_26);
        integerList.add(R.mipmap.hhjr_27);
        integerList.add(R.mipmap.hhjr_28);
        integerList.add(R.mipmap.hhjr_29);
        integerList.add(R.mipmap.hhjr_30);
        integerList.add(R.mipmap.hhjr_31);
        integerList.add(R.mipmap.hhjr_32);
        integerList.add(R.mipmap.hhjr_33);
        integerList.add(R.mipmap.hhjr_34);
        integerList.add(R.mipmap.hhjr_35);
        integerList.add(R.mipmap.hhjr_36);
        integerList.add(R.mipmap.hhjr_37);
        integerList.add(R.mipmap.hhjr_38);
        integerList.add(R.mipmap.hhjr_39);
        integerList.add(R.mipmap.hhjr_40);
        integerList.add(R.mipmap.hhjr_41);
        integerList.add(R.mipmap.hhjr_42);
        integerList.add(R.mipmap.hhjr_43);
        integerList.add(R.mipmap.hhjr_44);
        integerList.add(R.mipmap.hhjr_45);
        integerList.add(R.mipmap.hhjr_46);
        integerList.add(R.mipmap.hhjr_47);
        integerList.add(R.mipmap.hhjr_48);
        integerList.add(R.mipmap.hhjr_49);
        integerList.add(R.mipmap.hhjr_50);
        integerList.add(R.mipmap.hhjr_51);
        integerList.add(R.mipmap.hhjr_52);
        integerList.add(R.mipmap.hhjr_53);
        integerList.add(R.mipmap.hhjr_54);
        integerList.add(R.mipmap.hhjr_55);
        integerList.add(R.mipmap.hhjr_56);
        integerList.add(R.mipmap.hhjr_57);
        integerList.add(R.mipmap.hhjr_58);
        integerList.add(R.mipmap.hhjr_59);
        integerList.add(R.mipmap.hhjr_60);
        integerList.add(R.mipmap.hhjr_61);
        integerList.add(R.mipmap.hhjr_62);
        integerList.add(R.mipmap.hhjr_63);
        integerList.add(R.mipmap.hhjr_64);
        integerList.add(R.mipmap.hhjr_65);
        integerList.add(R.mipmap.hhjr_66);
        integerList.add(R.mipmap.hhjr_67);
        integerList.add(R.mipmap.hhjr_68);
        integerList.add(R.mipmap.hhjr_69);
        integerList.add(R.mipmap.hhjr_70);
        integerList.add(R.mipmap.hhjr_71);
        integerList.add(R.mipmap.hhjr_72);
        integerList.add(R.mipmap.hhjr_73);
        integerList.add(R.mipmap.hhjr_74);
        integerList.add(R.mipmap.hhjr_75);
        integerList.add(R.mipmap.hhjr_76);
        integerList.add(R.mipmap.hhjr_77);
        integerList.add(R.mipmap.hhjr_78);
        integerList.add(R.mipmap.hhjr_79);
        integerList.add(R.mipmap.hhjr_80);
        integerList.add(R.mipmap.hhjr_81);
        integerList.add(R.mipmap.hhjr_82);
        integerList.add(R.mipmap.hhjr_83);
        integerList.add(R.mipmap.hhjr_84);
        integerList.add(R.mipmap.hhjr_85);
        integerList.add(R.mipmap.hhjr_86);
        integerList.add(R.mipmap.hhjr_87);
        integerList.add(R.mipmap.hhjr_88);
        integerList.add(R.mipmap.hhjr_89);
        integerList.add(R.mipmap.hhjr_90);
        integerList.add(R.mipmap.hhjr_91);
        integerList.add(R.mipmap.hhjr_92);
        integerList.add(R.mipmap.hhjr_93);
        integerList.add(R.mipmap.hhjr_94);
        integerList.add(R.mipmap.hhjr_95);
        integerList.add(R.mipmap.hhjr_96);
        integerList.add(R.mipmap.hhjr_97);
        integerList.add(R.mipmap.hhjr_98);
        integerList.add(R.mipmap.hhjr_99);
        // The suffixes change from two digits to three here, but list order follows the add calls
        // and not the text of the names. hhjr_100 therefore comes right after hhjr_99, at index
        // 99.
        integerList.add(R.mipmap.hhjr_100);
        integerList.add(R.mipmap.hhjr_101);
        integerList.add(R.mipmap.hhjr_102);
        integerList.add(R.mipmap.hhjr_103);
        integerList.add(R.mipmap.hhjr_104);
        integerList.add(R.mipmap.hhjr_105);
        integerList.add(R.mipmap.hhjr_106);
        integerList.add(R.mipmap.hhjr_107);
        integerList.add(R.mipmap.hhjr_108);
        integerList.add(R.mipmap.hhjr_109);
        integerList.add(R.mipmap.hhjr_110);
        integerList.add(R.mipmap.hhjr_111);
        integerList.add(R.mipmap.hhjr_112);
        integerList.add(R.mipmap.hhjr_113);
        integerList.add(R.mipmap.hhjr_114);
        integerList.add(R.mipmap.hhjr_115);
        integerList.add(R.mipmap.hhjr_116);
        integerList.add(R.mipmap.hhjr_117);
        integerList.add(R.mipmap.hhjr_118);
        integerList.add(R.mipmap.hhjr_119);
        integerList.add(R.mipmap.hhjr_120);
        integerList.add(R.mipmap.hhjr_121);
        integerList.add(R.mipmap.hhjr_122);
        // Returned size is 122, and the last valid index is 121.
        return integerList;
    }

    /**
     * Returns 82 entries, g1_1 through g1_82, so the last index is 81.
     */
    public static List<Integer> getGaoJi1Img() {
        List<Integer> integerList = new ArrayList<>();
        // Entries go in ascending suffix order, so index equals suffix minus 1; for example, g1_50
        // sits at index 49.
        integerList.add(R.mipmap.g1_1);
        integerList.add(R.mipmap.g1_2);
        integerList.add(R.mipmap.g1_3);
        integerList.add(R.mipmap.g1_4);
        integerList.add(R.mipmap.g1_5);
        integerList.add(R.mipmap.g1_6);
        integerList.add(R.mipmap.g1_7);
        integerList.add(R.mipmap.g1_8);
        integerList.add(R.mipmap.g1_9);
        integerList.add(R.mipmap.g1_10);
        integerList.add(R.mipmap.g1_11);
        integerList.add(R.mipmap.g1_12);
        integerList.add(R.mipmap.g1_13);
        integerList.add(R.mipmap.g1_14);
        integerList.add(R.mipmap.g1_15);
        integerList.add(R.mipmap.g1_16);
        integerList.add(R.mipmap.g1_17);
        integerList.add(R.mipmap.g1_18);
        integerList.add(R.mipmap.g1_19);
        integerList.add(R.mipmap.g1_20);
        integerList.add(R.mipmap.g1_21);
        integerList.add(R.mipmap.g1_22);
        integerList.add(R.mipmap.g1_23);
        integerList.add(R.mipmap.g1_24);
        integerList.add(R.mipmap.g1_25);
        integerList.add(R.mipmap.g1_26);
        integerList.add(R.mipmap.g1_27);
        integerList.add(R.mipmap.g1_28);
        integerList.add(R.mipmap.g1_29);
        integerList.add(R.mipmap.g1_30);
        integerList.add(R.mipmap.g1_31);
        integerList.add(R.mipmap.g1_32);
        integerList.add(R.mipmap.g1_33);
        integerList.add(R.mipmap.g1_34);
        integerList.add(R.mipmap.g1_35);
        integerList.add(R.mipmap.g1_36);
        integerList.add(R.mipmap.g1_37);
        integerList.add(R.mipmap.g1_38);
        integerList.add(R.mipmap.g1_39);
        integerList.add(R.mipmap.g1_40);
        integerList.add(R.mipmap.g1_41);
        integerList.add(R.mipmap.g1_42);
        integerList.add(R.mipmap.g1_43);
        integerList.add(R.mipmap.g1_44);
        integerList.add(R.mipmap.g1_45);
        integerList.add(R.mipmap.g1_46);
        integerList.add(R.mipmap.g1_47);
        integerList.add(R.mipmap.g1_48);
        integerList.add(R.mipmap.g1_49);
        integerList.add(R.mipmap.g1_50);
        integerList.add(R.mipmap.g1_51);
        integerList.add(R.mipmap.g1_52);
        integerList.add(R.mipmap.g1_53);
        integerList.add(R.mipmap.g1_54);
        integerList.add(R.mipmap.g1_55);
        integerList.add(R.mipmap.g1_56);
        integerList.add(R.mipmap.g1_57);
        integerList.add(R.mipmap.g1_58);
        integerList.add(R.mipmap.g1_59);
        integerList.add(R.mipmap.g1_60);
        integerList.add(R.mipmap.g1_61);
        integerList.add(R.mipmap.g1_62);
        integerList.add(R.mipmap.g1_63);
        integerList.add(R.mipmap.g1_64);
        integerList.add(R.mipmap.g1_65);
        integerList.add(R.mipmap.g1_66);
        integerList.add(R.mipmap.g1_67);
        integerList.add(R.mipmap.g1_68);
        integerList.add(R.mipmap.g1_69);
        integerList.add(R.mipmap.g1_70);
        integerList.add(R.mipmap.g1_71);
        integerList.add(R.mipmap.g1_72);
        integerList.add(R.mipmap.g1_73);
        integerList.add(R.mipmap.g1_74);
        integerList.add(R.mipmap.g1_75);
        integerList.add(R.mipmap.g1_76);
        integerList.add(R.mipmap.g1_77);
        integerList.add(R.mipmap.g1_78);
        integerList.add(R.mipmap.g1_79);
        integerList.add(R.mipmap.g1_80);
        integerList.add(R.mipmap.g1_81);
        integerList.add(R.mipmap.g1_82);

        // The size is 82, the second largest after the 122-entry list from getJiRouImg.
        return integerList;
    }


    /**
     * Returns 23 entries, g2_1 through g2_23, a separate series that reuses none of the g1 names.
     */
    public static List<Integer> getGaoJi2Img() {
        List<Integer> integerList = new ArrayList<>();
        // Index 0 holds g2_1 and index 22 holds g2_23.
        integerList.add(R.mipmap.g2_1);
        integerList.add(R.mipmap.g2_2);
        integerList.add(R.mipmap.g2_3);
        integerList.add(R.mipmap.g2_4);
        integerList.add(R.mipmap.g2_5);
        integerList.add(R.mipmap.g2_6);
        integerList.add(R.mipmap.g2_7);
        integerList.add(R.mipmap.g2_8);
        integerList.add(R.mipmap.g2_9);
        integerList.add(R.mipmap.g2_10);
        integerList.add(R.mipmap.g2_11);
        integerList.add(R.mipmap.g2_12);
        integerList.add(R.mipmap.g2_13);
        integerList.add(R.mipmap.g2_14);
        integerList.add(R.mipmap.g2_15);
        integerList.add(R.mipmap.g2_16);
        integerList.add(R.mipmap.g2_17);
        integerList.add(R.mipmap.g2_18);
        integerList.add(R.mipmap.g2_19);
        integerList.add(R.mipmap.g2_20);
        integerList.add(R.mipmap.g2_21);
        integerList.add(R.mipmap.g2_22);
        integerList.add(R.mipmap.g2_23);
        // Like every method here, this returns a fresh mutable list. Two calls give lists that are
        // equal by equals but are not the same object, so == between them is false.
        return integerList;
    }

}
