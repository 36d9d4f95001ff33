/*
 * Holds fixed lookup tables for styled attributes: each int[] lists attribute resource ids in
 * strictly ascending order with no repeats, and each int constant is a zero-based slot number into
 * one of those arrays. A caller passing an array to the platform's styled-attribute lookup, such
 * as Context.obtainStyledAttributes, gets a TypedArray with one slot per array entry in the same
 * order, and reads a slot with an index constant. The class is abstract, declares no methods and
 * keeps no state beyond these static values. The same id can sit in several arrays at different
 * slots, so an index is meaningful only beside its own array.
 */
package com.google.android.material;

/**
 * Style attribute ids used in Android layout XML files to set component styling,
 * together with the indices of single attributes inside those id arrays.
 */
@SuppressWarnings("unused")
public abstract class k {
    /**
     * Nine entries, slots 0 to 8. The smaller values come first only because every array here is
     * kept in ascending order, and an edit that breaks that order shifts the slots that callers
     * read by fixed index constants. Example: 2130969146 sits at slot 3 here, after three smaller
     * ids, but at slot 2 in T, so the same slot number reads different ids in the two arrays.
     */
    public static final int[] a = {
            16842964,
            16843919,
            16844096,
            2130969146,
            2130969183,
            2130969522,
            2130969523,
            2130969524,
            2130970007,
    };
    /**
     * Four entries, slots 0 to 3, made of two consecutive pairs, 2130969998 and 2130969999, then
     * 2130970003 and 2130970004, so slot 2 is not the first id plus 2.
     */
    public static final int[] k = {
            2130969998,
            2130969999,
            2130970003,
            2130970004,
    };
    /**
     * Three consecutive ids, so slot i holds 2130969518 + i and slot 2 holds 2130969520; slot 3 or
     * above is out of range.
     */
    public static final int[] l = {
            2130969518,
            2130969519,
            2130969520,
    };
    /**
     * Twenty-eight entries, slots 0 to 27. The run 2130968684 to 2130968689 fills slots 2 to 7
     * without a gap, but 2130968690 is absent, so slot 8 holds 2130968691 rather than the run's
     * next value.
     */
    public static final int[] p = {
            2130968661,
            2130968673,
            2130968684,
            2130968685,
            2130968686,
            2130968687,
            2130968688,
            2130968689,
            2130968691,
            2130968692,
            2130968693,
            2130968694,
            2130968695,
            2130968696,
            2130968697,
            2130968698,
            2130968699,
            2130968700,
            2130968701,
            2130969344,
            2130969345,
            2130969441,
            2130969620,
            2130969630,
            2130969724,
            2130969726,
            2130970272,
            2130970273,
    };
    /**
     * Sixteen entries, slots 0 to 15: one smaller id leads, then fifteen larger ones, ending with
     * 2130970293 at slot 15.
     */
    public static final int[] S = {
            16843065,
            2130969325,
            2130969371,
            2130969374,
            2130969379,
            2130969645,
            2130969943,
            2130969945,
            2130970221,
            2130970224,
            2130970241,
            2130970283,
            2130970289,
            2130970291,
            2130970292,
            2130970293,
    };
    /**
     * Seventeen entries, slots 0 to 16; slots 3 through 9 are the consecutive ids 2130969217 to
     * 2130969223. It shares 2130969740, 2130969742 and 2130969743 with X, where they sit at slots
     * 18 to 20 instead of 13 to 15 here.
     */
    public static final int[] T = {
            2130968634,
            2130968682,
            2130969146,
            2130969217,
            2130969218,
            2130969219,
            2130969220,
            2130969221,
            2130969222,
            2130969223,
            2130969330,
            2130969637,
            2130969714,
            2130969740,
            2130969742,
            2130969743,
            2130969887,
    };
    /**
     * Five entries. Its last two ids, 2130969918 and 2130969929, are the whole of i4 and recur
     * together in many arrays here at different slots: 3 and 4 here, 0 and 1 in i4, 22 and 23 in
     * X.
     */
    public static final int[] U = {
            16843072,
            2130968999,
            2130969398,
            2130969918,
            2130969929,
    };
    /**
     * Twenty-five entries, slots 0 to 24. Its first five ids match the first five of X5, so slots
     * 0 to 4 read the same id in both, but slot 5 holds 2130968709 here and 2130969045 in X5.
     */
    public static final int[] X = {
            16843039,
            16843040,
            16843840,
            2130968682,
            2130968708,
            2130968709,
            2130968710,
            2130968711,
            2130968712,
            2130968713,
            2130968715,
            2130968716,
            2130968717,
            2130968718,
            2130969298,
            2130969558,
            2130969559,
            2130969560,
            2130969740,
            2130969742,
            2130969743,
            2130969747,
            2130969918,
            2130969929,
            2130969942,
    };
    /**
     * Eleven consecutive ids, so slot i holds 2130968777 + i; slot 10 holds 2130968787 and is the
     * last valid slot.
     */
    public static final int[] w0 = {
            2130968777,
            2130968778,
            2130968779,
            2130968780,
            2130968781,
            2130968782,
            2130968783,
            2130968784,
            2130968785,
            2130968786,
            2130968787,
    };
    /**
     * Forty-two entries, slots 0 to 41: seven smaller ids, then thirty-five larger ones. Only this
     * array and b7 have more than 41 entries, so slot 41 is in range for these two and no other.
     */
    public static final int[] y0 = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968848,
            2130968849,
            2130968853,
            2130968854,
            2130968857,
            2130968858,
            2130968859,
            2130968861,
            2130968862,
            2130968863,
            2130968864,
            2130968865,
            2130968866,
            2130968867,
            2130968872,
            2130968873,
            2130968874,
            2130968876,
            2130968892,
            2130968893,
            2130968894,
            2130968895,
            2130968896,
            2130968897,
            2130968898,
            2130969165,
            2130969327,
            2130969348,
            2130969354,
            2130969890,
            2130969918,
            2130969929,
            2130969948,
            2130970138,
            2130970153,
    };
    /**
     * Seven entries; slots 1 to 3 are the consecutive ids 2130968868 to 2130968870, and 2130969915
     * and 2130969964 at slots 4 and 6 reappear in n3 at slots 4 and 7.
     */
    public static final int[] n1 = {
            2130968847,
            2130968868,
            2130968869,
            2130968870,
            2130969915,
            2130969962,
            2130969964,
    };
    /**
     * Five entries with gaps between every pair of neighbouring ids, so no slot can be worked out
     * as an offset from the first id.
     */
    public static final int[] o1 = {
            2130969370,
            2130969373,
            2130969375,
            2130969377,
            2130969378,
    };
    /**
     * Two entries; 2130968889, which falls between these two ids, is in s1 instead, so ascending
     * order holds within each array, not across arrays.
     */
    public static final int[] p1 = {
            2130968888,
            2130968891,
    };
    /**
     * Three entries; its slot 1 id, 2130969592, is also the single entry of u5, where it is slot
     * 0.
     */
    public static final int[] s1 = {
            2130968889,
            2130969592,
            2130969916,
    };
    /**
     * Thirty-three entries, slots 0 to 32. Slots 0 to 5 are the consecutive ids 2130968904 to
     * 2130968909 and slots 7 to 17 are 2130969194 to 2130969204, so an offset from a run's first
     * id works only inside that run.
     */
    public static final int[] w1 = {
            2130968904,
            2130968905,
            2130968906,
            2130968907,
            2130968908,
            2130968909,
            2130969041,
            2130969194,
            2130969195,
            2130969196,
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969201,
            2130969202,
            2130969203,
            2130969204,
            2130969216,
            2130969292,
            2130969629,
            2130969898,
            2130969900,
            2130970008,
            2130970019,
            2130970021,
            2130970190,
            2130970192,
            2130970193,
            2130970200,
            2130970201,
            2130970205,
            2130970208,
    };
    public static final int[] e2 = {
            2130969456,
            2130969457,
    };
    /**
     * Three entries; slots 1 and 2 hold ids found at slots 18 and 21 of X, and slot 0 holds
     * 2130968682, which is slot 0 of p2 and slot 3 of X.
     */
    public static final int[] h2 = {
            2130968682,
            2130969740,
            2130969747,
    };
    /**
     * Seven entries; slots 3 and 4 are the consecutive 2130969206 and 2130969207, while the other
     * ids are spaced apart.
     */
    public static final int[] i2 = {
            2130968903,
            2130969146,
            2130969206,
            2130969207,
            2130969327,
            2130969948,
            2130969954,
    };
    /**
     * Two consecutive ids; n2 holds only the first of them, so slot 1 is valid here but out of
     * range for n2.
     */
    public static final int[] j2 = {
            2130968706,
            2130968707,
    };
    /**
     * Seventeen entries, slots 0 to 16. Its slot 0 id, 16842766, is also slot 0 of g3, n3, d6 and
     * b7; it lands on the same slot everywhere only because it is the smallest id in each of those
     * arrays.
     */
    public static final int[] m2 = {
            16842766,
            2130968682,
            2130968683,
            2130968722,
            2130969146,
            2130969165,
            2130969224,
            2130969225,
            2130969327,
            2130969346,
            2130969622,
            2130969863,
            2130969890,
            2130969918,
            2130969929,
            2130969948,
            2130970266,
    };
    public static final int[] n2 = {
            2130968706,
    };
    /**
     * Five entries: 2130968682, then 2130969556 and 2130969558 to 2130969560. Those last four are
     * slots 0 to 3 of v2 and sit one slot later here because of the leading smaller id.
     */
    public static final int[] p2 = {
            2130968682,
            2130969556,
            2130969558,
            2130969559,
            2130969560,
    };
    public static final int[] q2 = {
            2130969341,
            2130969528,
    };
    /**
     * Three entries: two smaller ids, then 2130969294 at slot 2.
     */
    public static final int[] r2 = {
            16843017,
            16843264,
            2130969294,
    };
    /**
     * Nine entries, slots 0 to 8; its slot 4 and slot 8 ids, 2130969740 and 2130969747, also sit
     * at slots 1 and 2 of h2.
     */
    public static final int[] v2 = {
            2130969556,
            2130969558,
            2130969559,
            2130969560,
            2130969740,
            2130969742,
            2130969743,
            2130969745,
            2130969747,
    };
    /**
     * Five entries. Its last three ids, 2130970237, 2130970239 and 2130970240, skip 2130970238, so
     * slot 4 holds slot 2's id plus 3, not plus 2.
     */
    public static final int[] w2 = {
            2130969369,
            2130969376,
            2130970237,
            2130970239,
            2130970240,
    };
    /**
     * Five entries; 2130969374 at slot 3 is also slot 3 of S, and 2130969378 at slot 4 is also
     * slot 4 of o1.
     */
    public static final int[] x2 = {
            2130969007,
            2130969008,
            2130969024,
            2130969374,
            2130969378,
    };
    /**
     * Four consecutive ids at slots 0 to 3, then 2130968682 at slot 4.
     */
    public static final int[] y2 = {
            2130968674,
            2130968675,
            2130968676,
            2130968677,
            2130968682,
    };
    /**
     * Six consecutive ids, so slot i holds 2130969561 + i, up to slot 5 with 2130969566.
     */
    public static final int[] z2 = {
            2130969561,
            2130969562,
            2130969563,
            2130969564,
            2130969565,
            2130969566,
    };
    /**
     * Seven entries; slots 3 to 6 are the consecutive ids 2130969957 to 2130969960.
     */
    public static final int[] A2 = {
            16843296,
            16843916,
            2130969136,
            2130969957,
            2130969958,
            2130969959,
            2130969960,
    };
    /**
     * Twenty-four entries, slots 0 to 23. Slots 2 to 5 are the consecutive ids 16843191 to
     * 16843194, the same four that open C3 at slots 0 to 3.
     */
    public static final int[] I2 = {
            16842964,
            16843014,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968682,
            2130968683,
            2130969051,
            2130969146,
            2130969347,
            2130969349,
            2130969351,
            2130969352,
            2130969355,
            2130969356,
            2130969734,
            2130969890,
            2130969918,
            2130969929,
            2130970010,
            2130970011,
            2130970207,
    };
    /**
     * Six entries; slots 0 and 1 match those of n3, then slot 2 holds 2130968757 here and
     * 2130968846 in n3.
     */
    public static final int[] g3 = {
            16842766,
            16843027,
            2130968757,
            2130969382,
            2130969918,
            2130969929,
    };
    /**
     * Eight entries, slots 0 to 7; its slot 5 and 6 ids are the pair that makes up i4.
     */
    public static final int[] n3 = {
            16842766,
            16843027,
            2130968846,
            2130969382,
            2130969915,
            2130969918,
            2130969929,
            2130969964,
    };
    /**
     * Eleven entries with two consecutive runs: 2130969082 to 2130969085 at slots 2 to 5, and
     * 2130970306 to 2130970308 at slots 8 to 10.
     */
    public static final int[] s3 = {
            16843277,
            2130968682,
            2130969082,
            2130969083,
            2130969084,
            2130969085,
            2130969721,
            2130969874,
            2130970306,
            2130970307,
            2130970308,
    };
    /**
     * Ten entries, slots 0 to 9: four consecutive smaller ids, then six larger ones.
     */
    public static final int[] C3 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969394,
            2130969412,
            2130969413,
            2130969420,
            2130969421,
            2130969426,
    };
    /**
     * Thirteen entries, slots 0 to 12; slots 3 to 6 are the consecutive ids 2130968850 to
     * 2130968853.
     */
    public static final int[] N3 = {
            16843237,
            2130968772,
            2130968848,
            2130968850,
            2130968851,
            2130968852,
            2130968853,
            2130969890,
            2130969918,
            2130969929,
            2130970000,
            2130970010,
            2130970011,
    };
    /**
     * Eleven entries. Its ids 2130968760 and 2130970268, at slots 5 and 10, make up f4 at slots 0
     * and 1, and 2130970268 alone is the single entry of s6.
     */
    public static final int[] O3 = {
            16843015,
            2130968749,
            2130968751,
            2130968753,
            2130968754,
            2130968760,
            2130968838,
            2130968855,
            2130969169,
            2130969176,
            2130970268,
    };
    public static final int[] Z3 = {
            2130970001,
            2130970002,
    };
    /**
     * Five entries; 2130969113 and 2130969114 at slots 1 and 2 also appear at slots 5 and 6 of t5.
     */
    public static final int[] a4 = {
            2130969111,
            2130969113,
            2130969114,
            2130969116,
            2130969443,
    };
    public static final int[] f4 = {
            2130968760,
            2130970268,
    };
    /**
     * Slots 0 and 1 only; the same pair sits at slots 3 and 4 of U and at slots 5 and 6 of n3.
     */
    public static final int[] i4 = {
            2130969918,
            2130969929,
    };
    public static final int[] l4 = {
            2130969079,
            2130970009,
    };
    /**
     * Seven entries: 2130970165 to 2130970168 at slots 0 to 3, then 2130970226 to 2130970228 at
     * slots 4 to 6.
     */
    public static final int[] o4 = {
            2130970165,
            2130970166,
            2130970167,
            2130970168,
            2130970226,
            2130970227,
            2130970228,
    };
    /**
     * Five entries; 16844159 and 2130969527 sit at slots 2 and 4 here but at slots 1 and 2 in v4.
     */
    public static final int[] p4 = {
            16843958,
            16844144,
            16844159,
            2130969290,
            2130969527,
    };
    /**
     * Three entries, slots 0 to 2; see p4 for the two ids it shares at other slots.
     */
    public static final int[] v4 = {
            16842804,
            16844159,
            2130969527,
    };
    public static final int[] z4 = {
            2130968682,
            2130968890,
            2130969432,
    };
    public static final int[] A4 = {
            2130969550,
            2130969552,
            2130969714,
            2130970020,
            2130970191,
    };
    /**
     * Twelve entries, slots 0 to 11. Slots 3 to 7 are the consecutive ids 2130969184 to
     * 2130969188, and 2130969918 is last at slot 11 without 2130969929, which accompanies it in
     * most other arrays that hold it.
     */
    public static final int[] G4 = {
            16843093,
            16843097,
            16843173,
            2130969184,
            2130969185,
            2130969186,
            2130969187,
            2130969188,
            2130969191,
            2130969205,
            2130969557,
            2130969918,
    };
    /**
     * Twenty-four entries, slots 0 to 23; 2130969423 to 2130969426 fill slots 15 to 18 without a
     * gap.
     */
    public static final int[] T4 = {
            2130968630,
            2130968682,
            2130969146,
            2130969342,
            2130969343,
            2130969350,
            2130969391,
            2130969392,
            2130969395,
            2130969399,
            2130969401,
            2130969402,
            2130969408,
            2130969409,
            2130969411,
            2130969423,
            2130969424,
            2130969425,
            2130969426,
            2130969436,
            2130969437,
            2130969440,
            2130969634,
            2130969636,
    };
    /**
     * Eighteen entries, slots 0 to 17; the pair 2130969918 and 2130969929 sits at slots 15 and 16.
     */
    public static final int[] s5 = {
            2130968902,
            2130969033,
            2130969183,
            2130969190,
            2130969192,
            2130969193,
            2130969315,
            2130969316,
            2130969406,
            2130969419,
            2130969638,
            2130969740,
            2130969745,
            2130969747,
            2130969901,
            2130969918,
            2130969929,
            2130970017,
    };
    /**
     * Thirty-eight entries, slots 0 to 37: four smaller ids, then thirty-four larger ones. Slots
     * 17 to 24 are the consecutive ids 2130969411 to 2130969418.
     */
    public static final int[] t5 = {
            16842931,
            16842964,
            16842973,
            16843039,
            2130968727,
            2130969113,
            2130969114,
            2130969134,
            2130969146,
            2130969162,
            2130969315,
            2130969392,
            2130969397,
            2130969400,
            2130969401,
            2130969402,
            2130969405,
            2130969411,
            2130969412,
            2130969413,
            2130969414,
            2130969415,
            2130969416,
            2130969417,
            2130969418,
            2130969422,
            2130969424,
            2130969426,
            2130969427,
            2130969636,
            2130969918,
            2130969929,
            2130969995,
            2130970013,
            2130970014,
            2130970015,
            2130970016,
            2130970216,
    };
    public static final int[] u5 = {
            2130969592,
    };
    public static final int[] w5 = {
            2130969646,
            2130970271,
    };
    /**
     * Single-entry arrays such as this one, y5, n2, u5, q6, s6 and Z6 accept only slot 0.
     */
    public static final int[] x5 = {
            2130969383,
    };
    public static final int[] y5 = {
            2130968714,
    };
    /**
     * Seventeen entries, slots 0 to 16; 2130969522 and 2130969523 at slots 10 and 11 also sit at
     * slots 5 and 6 of a.
     */
    public static final int[] A5 = {
            16842804,
            16843039,
            16843087,
            16843088,
            2130968682,
            2130969087,
            2130969090,
            2130969146,
            2130969293,
            2130969328,
            2130969522,
            2130969523,
            2130969714,
            2130970010,
            2130970011,
            2130970135,
            2130970189,
    };
    /**
     * Twenty-nine entries, slots 0 to 28, beginning with seven smaller ids; slot 28 is in range
     * here but not in p, whose 28 entries stop at slot 27.
     */
    public static final int[] B5 = {
            16842804,
            16842970,
            16843039,
            16843087,
            16843088,
            16843296,
            16843364,
            2130968650,
            2130968651,
            2130968664,
            2130968671,
            2130968682,
            2130968892,
            2130968998,
            2130969089,
            2130969299,
            2130969315,
            2130969328,
            2130969357,
            2130969449,
            2130969870,
            2130969871,
            2130969902,
            2130969903,
            2130969904,
            2130970018,
            2130970028,
            2130970267,
            2130970281,
    };
    /**
     * Ten entries: 2130969046 to 2130969050 at slots 0 to 4, then 2130969052 to 2130969056 at
     * slots 5 to 9, so from slot 5 on the id is the first id plus the slot plus one.
     */
    public static final int[] C5 = {
            2130969046,
            2130969047,
            2130969048,
            2130969049,
            2130969050,
            2130969052,
            2130969053,
            2130969054,
            2130969055,
            2130969056,
    };
    /**
     * Eleven entries; slots 0 to 6 are the consecutive ids 2130969034 to 2130969040.
     */
    public static final int[] N5 = {
            2130969034,
            2130969035,
            2130969036,
            2130969037,
            2130969038,
            2130969039,
            2130969040,
            2130969918,
            2130969929,
            2130970010,
            2130970011,
    };
    /**
     * Eight entries, slots 0 to 7; slots 0 to 4 match X, and the two arrays diverge from slot 5.
     */
    public static final int[] X5 = {
            16843039,
            16843040,
            16843840,
            2130968682,
            2130968708,
            2130969045,
            2130969918,
            2130969929,
    };
    /**
     * Forty-one entries, slots 0 to 40: six smaller ids, then thirty-five larger ones; slot 40
     * holds 2130970240, which is also the last id of w2.
     */
    public static final int[] d6 = {
            16842766,
            16842788,
            16842948,
            16843078,
            16843486,
            16843487,
            2130968839,
            2130969313,
            2130969314,
            2130969435,
            2130969438,
            2130969647,
            2130970162,
            2130970163,
            2130970164,
            2130970169,
            2130970170,
            2130970171,
            2130970175,
            2130970176,
            2130970177,
            2130970178,
            2130970179,
            2130970183,
            2130970184,
            2130970185,
            2130970186,
            2130970221,
            2130970222,
            2130970223,
            2130970225,
            2130970229,
            2130970230,
            2130970231,
            2130970232,
            2130970233,
            2130970234,
            2130970235,
            2130970236,
            2130970238,
            2130970240,
    };
    /**
     * Three consecutive ids, slots 0 to 2.
     */
    public static final int[] e6 = {
            2130969967,
            2130969968,
            2130969969,
    };
    /**
     * Ten entries; slots 4 and 5 hold 2130968682 and 2130968683, a pair also found at slots 1 and
     * 2 of m2 and at slots 7 and 8 of I2.
     */
    public static final int[] f6 = {
            16843039,
            2130968628,
            2130968653,
            2130968679,
            2130968682,
            2130968683,
            2130969146,
            2130969618,
            2130969918,
            2130969929,
    };
    public static final int[] q6 = {
            2130970295,
    };
    public static final int[] s6 = {
            2130970268,
    };
    /**
     * Three entries, none above 16843087, so slots 0 to 2 only.
     */
    public static final int[] t6 = {
            16842754,
            16842994,
            16843087,
    };
    /**
     * Twenty-seven entries, slots 0 to 26. The ids climb from 2130970041 with 2130970054,
     * 2130970064 and 2130970067 absent, so slot i equals 2130970041 + i only for slots 0 to 12;
     * slot 13 already holds 2130970055.
     */
    public static final int[] x6 = {
            2130970041,
            2130970042,
            2130970043,
            2130970044,
            2130970045,
            2130970046,
            2130970047,
            2130970048,
            2130970049,
            2130970050,
            2130970051,
            2130970052,
            2130970053,
            2130970055,
            2130970056,
            2130970057,
            2130970058,
            2130970059,
            2130970060,
            2130970061,
            2130970062,
            2130970063,
            2130970065,
            2130970066,
            2130970068,
            2130970069,
            2130970070,
    };
    public static final int[] Z6 = {
            2130970143,
    };
    /**
     * Seventy-five entries, slots 0 to 74, the longest array here and the only one in range for
     * slot values 42 and up. Example: slot 7 holds 2130968732, the first of eleven consecutive ids
     * that end at slot 17 with 2130968742.
     */
    public static final int[] b7 = {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130968732,
            2130968733,
            2130968734,
            2130968735,
            2130968736,
            2130968737,
            2130968738,
            2130968739,
            2130968740,
            2130968741,
            2130968742,
            2130969057,
            2130969058,
            2130969059,
            2130969060,
            2130969061,
            2130969062,
            2130969065,
            2130969066,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969170,
            2130969171,
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969177,
            2130969178,
            2130969189,
            2130969321,
            2130969322,
            2130969323,
            2130969324,
            2130969331,
            2130969332,
            2130969333,
            2130969334,
            2130969335,
            2130969752,
            2130969753,
            2130969754,
            2130969755,
            2130969756,
            2130969796,
            2130969797,
            2130969798,
            2130969859,
            2130969860,
            2130969861,
            2130969918,
            2130969929,
            2130969988,
            2130969989,
            2130969990,
            2130969991,
            2130969992,
            2130969993,
            2130969994,
            2130970025,
            2130970026,
            2130970027,
    };
    /**
     * Three entries; 2130969163 and 2130969164 are consecutive at slots 1 and 2.
     */
    public static final int[] x8 = {
            16842804,
            2130969163,
            2130969164,
    };
    /**
     * Nine entries: seven smaller ids at slots 0 to 6, then 2130968682 at slot 7 and 2130969947 at
     * slot 8.
     */
    public static final int[] B8 = {
            16842804,
            16842904,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968682,
            2130969947,
    };
    /**
     * Each int that follows is a zero-based slot number; as a static final field with a constant
     * initializer it is a compile-time constant that javac copies into every class reading it, so
     * a changed value reaches a caller only once that caller is recompiled. 0 is a valid slot in
     * every array above, but 3 is out of range for the one-, two- and three-entry arrays such as
     * n2, p1 or l. The ints are sorted by name, not by value.
     */
    public static final int A = 10;
    public static final int A0 = 1;
    public static final int A1 = 3;
    public static final int A3 = 9;
    public static final int A6 = 2;
    public static final int A7 = 24;
    /**
     * A8, y8 and z8 hold 2, 0 and 1 while a8 through w8 hold 50 to 74, so names that share a
     * suffix do not share a range.
     */
    public static final int A8 = 2;
    public static final int B = 11;
    public static final int B0 = 3;
    public static final int B1 = 4;
    public static final int B2 = 0;
    public static final int B3 = 10;
    public static final int B4 = 0;
    public static final int B6 = 3;
    public static final int B7 = 25;
    public static final int C = 12;
    public static final int C0 = 4;
    public static final int C1 = 5;
    public static final int C2 = 1;
    public static final int C4 = 1;
    public static final int C6 = 4;
    public static final int C7 = 26;
    public static final int D = 13;
    public static final int D0 = 5;
    public static final int D1 = 6;
    public static final int D2 = 2;
    public static final int D3 = 0;
    public static final int D4 = 2;
    public static final int D5 = 0;
    public static final int D6 = 5;
    public static final int D7 = 27;
    public static final int E = 14;
    public static final int E0 = 6;
    public static final int E1 = 7;
    public static final int E2 = 3;
    public static final int E3 = 1;
    public static final int E4 = 3;
    public static final int E5 = 1;
    public static final int E6 = 6;
    public static final int E7 = 28;
    public static final int F = 15;
    public static final int F0 = 7;
    public static final int F1 = 8;
    public static final int F2 = 4;
    public static final int F3 = 2;
    public static final int F4 = 4;
    public static final int F5 = 2;
    public static final int F6 = 7;
    public static final int F7 = 29;
    public static final int G = 16;
    public static final int G0 = 8;
    public static final int G1 = 9;
    public static final int G2 = 5;
    public static final int G3 = 3;
    public static final int G5 = 3;
    public static final int G6 = 8;
    public static final int G7 = 30;
    public static final int H = 17;
    public static final int H0 = 9;
    public static final int H1 = 10;
    public static final int H2 = 6;
    public static final int H3 = 4;
    public static final int H4 = 0;
    public static final int H5 = 4;
    public static final int H6 = 9;
    public static final int H7 = 31;
    public static final int I = 18;
    public static final int I0 = 10;
    public static final int I1 = 11;
    public static final int I3 = 5;
    public static final int I4 = 1;
    public static final int I5 = 5;
    public static final int I6 = 10;
    public static final int I7 = 32;
    public static final int J = 19;
    public static final int J0 = 11;
    public static final int J1 = 12;
    public static final int J2 = 0;
    public static final int J3 = 6;
    public static final int J4 = 2;
    public static final int J5 = 6;
    public static final int J6 = 11;
    public static final int J7 = 33;
    public static final int K = 20;
    public static final int K0 = 12;
    public static final int K1 = 13;
    public static final int K2 = 1;
    public static final int K3 = 7;
    public static final int K4 = 3;
    public static final int K5 = 7;
    public static final int K6 = 12;
    public static final int K7 = 34;
    public static final int L = 21;
    public static final int L0 = 13;
    public static final int L1 = 14;
    public static final int L2 = 2;
    public static final int L3 = 8;
    public static final int L4 = 4;
    public static final int L5 = 8;
    public static final int L6 = 13;
    public static final int L7 = 35;
    public static final int M = 22;
    public static final int M0 = 14;
    public static final int M1 = 15;
    public static final int M2 = 3;
    public static final int M3 = 9;
    public static final int M4 = 5;
    public static final int M5 = 9;
    public static final int M6 = 14;
    public static final int M7 = 36;
    public static final int N = 23;
    public static final int N0 = 15;
    public static final int N1 = 16;
    public static final int N2 = 4;
    public static final int N4 = 6;
    public static final int N6 = 15;
    public static final int N7 = 37;
    public static final int O = 24;
    public static final int O0 = 16;
    public static final int O1 = 17;
    public static final int O2 = 5;
    public static final int O4 = 7;
    public static final int O5 = 0;
    public static final int O6 = 16;
    public static final int O7 = 38;
    public static final int P = 25;
    public static final int P0 = 17;
    public static final int P1 = 18;
    public static final int P2 = 6;
    public static final int P3 = 0;
    public static final int P4 = 8;
    public static final int P5 = 1;
    public static final int P6 = 17;
    public static final int P7 = 39;
    public static final int Q = 26;
    public static final int Q0 = 18;
    public static final int Q1 = 19;
    public static final int Q2 = 7;
    public static final int Q3 = 1;
    public static final int Q4 = 9;
    public static final int Q5 = 2;
    public static final int Q6 = 18;
    public static final int Q7 = 40;
    public static final int R = 27;
    public static final int R0 = 19;
    public static final int R1 = 20;
    public static final int R2 = 8;
    public static final int R3 = 2;
    public static final int R4 = 10;
    public static final int R5 = 3;
    public static final int R6 = 19;
    public static final int R7 = 41;
    public static final int S0 = 20;
    public static final int S1 = 21;
    public static final int S2 = 9;
    public static final int S3 = 3;
    public static final int S4 = 11;
    public static final int S5 = 4;
    public static final int S6 = 20;
    /**
     * Values from 42 upward, from S7 = 42 through the a8 to w8 run, exceed the 42 entries of y0,
     * so among the arrays here they are in range only for b7.
     */
    public static final int S7 = 42;
    public static final int T0 = 21;
    public static final int T1 = 22;
    public static final int T2 = 10;
    public static final int T3 = 4;
    public static final int T5 = 5;
    public static final int T6 = 21;
    public static final int T7 = 43;
    public static final int U0 = 22;
    public static final int U1 = 23;
    public static final int U2 = 11;
    public static final int U3 = 6;
    public static final int U4 = 0;
    public static final int U5 = 6;
    public static final int U6 = 22;
    public static final int U7 = 44;
    /**
     * V, W, Y and Z hold 0, 2, 0 and 1, outside the A to R run that counts 10 to 27, so a
     * neighbouring name gives no hint of a value.
     */
    public static final int V = 0;
    public static final int V0 = 23;
    public static final int V1 = 24;
    public static final int V2 = 12;
    public static final int V3 = 7;
    public static final int V4 = 1;
    public static final int V5 = 9;
    public static final int V6 = 23;
    public static final int V7 = 45;
    public static final int W = 2;
    public static final int W0 = 24;
    public static final int W1 = 25;
    public static final int W2 = 13;
    public static final int W3 = 8;
    public static final int W4 = 2;
    public static final int W5 = 10;
    public static final int W6 = 24;
    public static final int W7 = 46;
    public static final int X0 = 25;
    public static final int X1 = 26;
    public static final int X2 = 14;
    public static final int X3 = 9;
    public static final int X4 = 3;
    public static final int X6 = 25;
    public static final int X7 = 47;
    public static final int Y = 0;
    public static final int Y0 = 26;
    public static final int Y1 = 27;
    public static final int Y2 = 15;
    public static final int Y3 = 10;
    public static final int Y4 = 4;
    public static final int Y5 = 2;
    public static final int Y6 = 26;
    public static final int Y7 = 48;
    public static final int Z = 1;
    public static final int Z0 = 27;
    public static final int Z1 = 28;
    public static final int Z2 = 16;
    public static final int Z4 = 5;
    public static final int Z5 = 3;
    public static final int Z7 = 49;
    public static final int a0 = 2;
    /**
     * a1 repeats 28, the value of Z1; slot 28 is in range only for arrays with at least 29
     * entries, which are y0, w1, t5, B5, d6 and b7.
     */
    public static final int a1 = 28;
    public static final int a2 = 29;
    public static final int a3 = 17;
    public static final int a5 = 6;
    public static final int a6 = 4;
    public static final int a7 = 0;
    public static final int a8 = 50;
    /**
     * The one-letter ints climb by one from b = 0 to j = 8; a, k, l and p are array names, so no
     * int uses them.
     */
    public static final int b = 0;
    public static final int b0 = 3;
    public static final int b1 = 29;
    public static final int b2 = 30;
    public static final int b3 = 18;
    public static final int b4 = 0;
    public static final int b5 = 7;
    public static final int b6 = 5;
    public static final int b8 = 51;
    public static final int c = 1;
    public static final int c0 = 4;
    public static final int c1 = 30;
    public static final int c2 = 31;
    public static final int c3 = 19;
    public static final int c4 = 1;
    public static final int c5 = 8;
    public static final int c6 = 6;
    /**
     * From c7 = 0 the suffix-7 names climb one per letter through z7 = 23, continue with A7 = 24
     * to Z7 = 49, then a8 = 50 onward, each value its predecessor plus one until the jump at n8.
     */
    public static final int c7 = 0;
    public static final int c8 = 52;
    public static final int d = 2;
    public static final int d0 = 5;
    public static final int d1 = 31;
    public static final int d2 = 32;
    public static final int d3 = 21;
    public static final int d4 = 2;
    public static final int d5 = 9;
    public static final int d7 = 1;
    public static final int d8 = 53;
    public static final int e = 3;
    public static final int e0 = 6;
    public static final int e1 = 32;
    public static final int e3 = 22;
    public static final int e4 = 3;
    public static final int e5 = 10;
    public static final int e7 = 2;
    public static final int e8 = 54;
    public static final int f = 4;
    public static final int f0 = 7;
    public static final int f1 = 33;
    public static final int f2 = 0;
    public static final int f3 = 23;
    public static final int f5 = 11;
    public static final int f7 = 3;
    public static final int f8 = 55;
    public static final int g = 5;
    public static final int g0 = 8;
    public static final int g1 = 34;
    public static final int g2 = 1;
    public static final int g4 = 0;
    public static final int g5 = 12;
    public static final int g6 = 0;
    public static final int g7 = 4;
    public static final int g8 = 56;
    public static final int h = 6;
    public static final int h0 = 9;
    public static final int h1 = 35;
    public static final int h3 = 0;
    public static final int h4 = 1;
    public static final int h5 = 13;
    public static final int h6 = 1;
    public static final int h7 = 5;
    public static final int h8 = 57;
    public static final int i = 7;
    public static final int i0 = 10;
    public static final int i1 = 36;
    public static final int i3 = 1;
    public static final int i5 = 14;
    public static final int i6 = 2;
    public static final int i7 = 6;
    public static final int i8 = 58;
    public static final int j = 8;
    public static final int j0 = 11;
    public static final int j1 = 37;
    public static final int j3 = 2;
    public static final int j4 = 0;
    public static final int j5 = 15;
    public static final int j6 = 3;
    public static final int j7 = 7;
    public static final int j8 = 59;
    public static final int k0 = 12;
    /**
     * k1 follows j1 = 37 with 39, skipping 38, so a value cannot be read off its neighbour's value
     * plus one.
     */
    public static final int k1 = 39;
    public static final int k2 = 0;
    public static final int k3 = 3;
    public static final int k4 = 1;
    public static final int k5 = 16;
    public static final int k6 = 4;
    public static final int k7 = 8;
    public static final int k8 = 60;
    public static final int l0 = 13;
    public static final int l1 = 40;
    public static final int l2 = 1;
    public static final int l3 = 4;
    public static final int l5 = 17;
    public static final int l6 = 5;
    public static final int l7 = 9;
    public static final int l8 = 61;
    public static final int m = 0;
    public static final int m0 = 14;
    /**
     * m1 = 41 is the last slot of y0's 42 entries; apart from y0, only b7 is long enough for it.
     */
    public static final int m1 = 41;
    public static final int m3 = 5;
    public static final int m4 = 0;
    public static final int m5 = 18;
    public static final int m6 = 6;
    public static final int m7 = 10;
    public static final int m8 = 62;
    public static final int n = 1;
    public static final int n0 = 15;
    public static final int n4 = 1;
    public static final int n5 = 19;
    public static final int n6 = 7;
    public static final int n7 = 11;
    /**
     * n8 is 65 while m8 is 62; the run skips 63 and 64, so each value has to be taken as written.
     */
    public static final int n8 = 65;
    public static final int o = 2;
    public static final int o0 = 16;
    public static final int o2 = 0;
    public static final int o3 = 0;
    public static final int o5 = 20;
    public static final int o6 = 8;
    public static final int o7 = 12;
    public static final int o8 = 66;
    public static final int p0 = 17;
    public static final int p3 = 2;
    public static final int p5 = 21;
    public static final int p6 = 9;
    public static final int p7 = 13;
    public static final int p8 = 67;
    /**
     * q = 0 through z = 9 and then A = 10 through R = 27 run without a break, covering exactly the
     * 28 slots of p and fitting any longer array.
     */
    public static final int q = 0;
    public static final int q0 = 18;
    public static final int q1 = 0;
    public static final int q3 = 4;
    public static final int q4 = 0;
    public static final int q5 = 22;
    public static final int q7 = 14;
    public static final int q8 = 68;
    public static final int r = 1;
    public static final int r0 = 19;
    public static final int r1 = 1;
    public static final int r3 = 7;
    public static final int r4 = 1;
    public static final int r5 = 23;
    public static final int r6 = 0;
    public static final int r7 = 15;
    public static final int r8 = 69;
    public static final int s = 2;
    public static final int s0 = 20;
    public static final int s2 = 0;
    public static final int s4 = 2;
    public static final int s7 = 16;
    public static final int s8 = 70;
    public static final int t = 3;
    public static final int t0 = 21;
    public static final int t1 = 0;
    public static final int t2 = 1;
    public static final int t3 = 1;
    public static final int t4 = 3;
    public static final int t7 = 17;
    public static final int t8 = 71;
    public static final int u = 4;
    public static final int u0 = 22;
    public static final int u1 = 1;
    public static final int u2 = 2;
    public static final int u3 = 2;
    public static final int u4 = 4;
    public static final int u6 = 0;
    public static final int u7 = 18;
    public static final int u8 = 72;
    public static final int v = 5;
    public static final int v0 = 24;
    public static final int v1 = 2;
    public static final int v3 = 3;
    public static final int v5 = 0;
    public static final int v6 = 1;
    public static final int v7 = 19;
    public static final int v8 = 73;
    public static final int w = 6;
    public static final int w3 = 4;
    public static final int w4 = 0;
    public static final int w6 = 2;
    public static final int w7 = 20;
    /**
     * 74 is the highest value among these ints and equals the length of b7 minus one, 75 - 1.
     */
    public static final int w8 = 74;
    public static final int x = 7;
    public static final int x0 = 0;
    public static final int x1 = 0;
    public static final int x3 = 5;
    public static final int x4 = 1;
    public static final int x7 = 21;
    public static final int y = 8;
    public static final int y1 = 1;
    public static final int y3 = 7;
    public static final int y4 = 2;
    public static final int y6 = 0;
    public static final int y7 = 22;
    /**
     * y8 and z8 restart at 0 and 1 after w8 = 74; like every 0 and 1 here they fit any array with
     * enough entries, and single-entry arrays such as n2 accept only 0.
     */
    public static final int y8 = 0;
    public static final int z = 9;
    public static final int z0 = 0;
    public static final int z1 = 2;
    public static final int z3 = 8;
    public static final int z5 = 0;
    public static final int z6 = 1;
    public static final int z7 = 23;
    public static final int z8 = 1;
}
