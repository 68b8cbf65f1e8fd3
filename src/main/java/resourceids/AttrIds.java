/*
 * Groups int constants and int arrays as public static final members of a final class with no
 * methods, so all use is by direct field reads. The scalar fields are compile-time constants that
 * javac copies into each class that reads them, while the arrays are real objects that are read at
 * run time. Many scalar names share a value, so a value alone cannot show which name produced it.
 * Every array lists its entries in strictly rising order with no repeats inside it, though several
 * values appear in more than one array.
 */
package resourceids;

public final class AttrIds {
    
    /**
     * javac inlines each of these int constants into the classes that read it. A class compiled
     * while A was 5 keeps using 5 after this line changes, until that class is recompiled too.
     */
    public static final int A = 5;
    
    /**
     * Values repeat across unrelated names: A0 and W4 both hold 40, and B0 and X4 both hold 41, so
     * a value read back cannot name the field it came from.
     */
    public static final int A0 = 40;
    
    public static final int A1 = 2;
    
    public static final int A2 = 1;
    
    public static final int A3 = 9;
    
    public static final int A4 = 18;
    
    public static final int B = 6;
    
    public static final int B0 = 41;
    
    public static final int B3 = 10;
    
    public static final int B4 = 19;
    
    public static final int C = 7;
    
    /**
     * C1 and C2 are both 0, as are D0, E1 and F2. A switch can therefore use at most one of them
     * as a case label, because javac rejects duplicate case values.
     */
    public static final int C1 = 0;
    
    public static final int C2 = 0;
    
    public static final int C3 = 11;
    
    public static final int C4 = 20;
    
    public static final int D = 8;
    
    public static final int D0 = 0;
    
    public static final int D2 = 1;
    
    public static final int D3 = 12;
    
    public static final int D4 = 21;
    
    public static final int E = 9;
    
    public static final int E0 = 1;
    
    public static final int E1 = 0;
    
    public static final int E3 = 13;
    
    public static final int E4 = 22;
    
    public static final int F = 10;
    
    public static final int F0 = 2;
    
    public static final int F1 = 1;
    
    public static final int F2 = 0;
    
    public static final int F3 = 14;
    
    public static final int F4 = 23;
    
    public static final int G = 11;
    
    public static final int G0 = 3;
    
    public static final int G1 = 2;
    
    public static final int G2 = 1;
    
    public static final int G3 = 15;
    
    public static final int G4 = 24;
    
    public static final int H = 12;
    
    public static final int H0 = 4;
    
    public static final int H1 = 3;
    
    public static final int H2 = 2;
    
    public static final int H3 = 16;
    
    public static final int H4 = 25;
    
    public static final int I = 13;
    
    public static final int I0 = 5;
    
    public static final int I1 = 4;
    
    public static final int I3 = 17;
    
    public static final int I4 = 26;
    
    public static final int J = 14;
    
    public static final int J0 = 6;
    
    public static final int J1 = 5;
    
    public static final int J2 = 0;
    
    public static final int J3 = 18;
    
    public static final int J4 = 27;
    
    public static final int K = 15;
    
    public static final int K1 = 6;
    
    public static final int K2 = 1;
    
    public static final int K3 = 19;
    
    public static final int K4 = 28;
    
    public static final int L = 16;
    
    public static final int L0 = 0;
    
    public static final int L1 = 7;
    
    public static final int L2 = 2;
    
    public static final int L3 = 20;
    
    public static final int L4 = 29;
    
    public static final int M0 = 1;
    
    public static final int M1 = 8;
    
    public static final int M3 = 21;
    
    public static final int M4 = 30;
    
    /**
     * N, b, k, n and v all hold 0, and O, c, l, o and w all hold 1. Java names are case-sensitive,
     * so N and n are separate fields even though their values are equal.
     */
    public static final int N = 0;
    
    public static final int N1 = 9;
    
    public static final int N2 = 0;
    
    public static final int N3 = 22;
    
    public static final int N4 = 31;
    
    public static final int O = 1;
    
    public static final int O0 = 0;
    
    public static final int O1 = 10;
    
    public static final int O2 = 1;
    
    public static final int O3 = 23;
    
    public static final int O4 = 32;
    
    public static final int P = 2;
    
    public static final int P0 = 1;
    
    public static final int P1 = 11;
    
    public static final int P2 = 2;
    
    public static final int P3 = 24;
    
    public static final int P4 = 33;
    
    public static final int Q = 3;
    
    public static final int Q0 = 2;
    
    public static final int Q1 = 12;
    
    public static final int Q3 = 25;
    
    public static final int Q4 = 34;
    
    public static final int R = 4;
    
    public static final int R1 = 13;
    
    public static final int R2 = 0;
    
    public static final int R4 = 35;
    
    public static final int S = 5;
    
    public static final int S0 = 0;
    
    public static final int S1 = 14;
    
    public static final int S3 = 0;
    
    public static final int S4 = 36;
    
    public static final int T = 6;
    
    public static final int T0 = 1;
    
    public static final int T1 = 15;
    
    public static final int T2 = 0;
    
    public static final int T3 = 1;
    
    public static final int T4 = 37;
    
    public static final int U = 7;
    
    public static final int U0 = 2;
    
    public static final int U1 = 16;
    
    public static final int U3 = 2;
    
    public static final int U4 = 38;
    
    public static final int V = 8;
    
    public static final int V0 = 3;
    
    /**
     * V1 is 19 while U1 is 16, so values here do not rise one step per letter; read each value
     * rather than inferring it from its neighbours.
     */
    public static final int V1 = 19;
    
    public static final int V2 = 0;
    
    public static final int V3 = 3;
    
    public static final int V4 = 39;
    
    public static final int W = 9;
    
    public static final int W0 = 4;
    
    public static final int W1 = 20;
    
    public static final int W2 = 1;
    
    public static final int W3 = 4;
    
    public static final int W4 = 40;
    
    public static final int X = 10;
    
    public static final int X0 = 5;
    
    public static final int X2 = 2;
    
    public static final int X3 = 5;
    
    public static final int X4 = 41;
    
    public static final int Y = 11;
    
    public static final int Y0 = 6;
    
    public static final int Y1 = 0;
    
    public static final int Y2 = 3;
    
    public static final int Y3 = 6;
    
    public static final int Y4 = 42;
    
    public static final int Z = 12;
    
    public static final int Z0 = 7;
    
    public static final int Z1 = 1;
    
    public static final int Z2 = 4;
    
    public static final int Z3 = 7;
    
    public static final int Z4 = 43;
    
    public static final int a0 = 13;
    
    public static final int a1 = 8;
    
    public static final int a2 = 2;
    
    public static final int a3 = 5;
    
    public static final int a4 = 8;
    
    public static final int a5 = 44;
    
    public static final int b = 0;
    
    public static final int b0 = 14;
    
    public static final int b1 = 9;
    
    public static final int b3 = 6;
    
    public static final int b4 = 9;
    
    public static final int b5 = 45;
    
    public static final int c = 1;
    
    public static final int c0 = 15;
    
    public static final int c1 = 10;
    
    public static final int c2 = 1;
    
    public static final int c3 = 7;
    
    public static final int c4 = 10;
    
    public static final int c5 = 46;
    
    public static final int d = 2;
    
    public static final int d0 = 16;
    
    public static final int d1 = 11;
    
    public static final int d2 = 2;
    
    public static final int d3 = 8;
    
    /**
     * The step size changes within one suffix: a4, b4 and c4 run 8, 9, 10, then d4 is 12 and e4 is
     * 14.
     */
    public static final int d4 = 12;
    
    public static final int d5 = 47;
    
    public static final int e = 3;
    
    public static final int e0 = 17;
    
    public static final int e1 = 12;
    
    public static final int e2 = 3;
    
    public static final int e3 = 9;
    
    public static final int e4 = 14;
    
    public static final int e5 = 48;
    
    public static final int f = 4;
    
    public static final int f0 = 18;
    
    public static final int f1 = 13;
    
    public static final int f2 = 4;
    
    public static final int f5 = 49;
    
    public static final int g = 5;
    
    public static final int g0 = 19;
    
    public static final int g1 = 14;
    
    public static final int g2 = 6;
    
    public static final int g3 = 0;
    
    public static final int g4 = 0;
    
    public static final int g5 = 50;
    
    public static final int h = 6;
    
    public static final int h0 = 20;
    
    public static final int h1 = 15;
    
    public static final int h2 = 7;
    
    public static final int h3 = 1;
    
    public static final int h5 = 51;
    
    public static final int i = 7;
    
    public static final int i0 = 21;
    
    public static final int i1 = 16;
    
    public static final int i2 = 8;
    
    public static final int i3 = 2;
    
    public static final int i4 = 0;
    
    public static final int i5 = 52;
    
    public static final int j0 = 22;
    
    public static final int j1 = 17;
    
    public static final int j2 = 9;
    
    public static final int j3 = 3;
    
    public static final int j4 = 1;
    
    public static final int j5 = 53;
    
    public static final int k = 0;
    
    public static final int k0 = 23;
    
    public static final int k1 = 18;
    
    public static final int k3 = 4;
    
    public static final int k4 = 2;
    
    public static final int k5 = 54;
    
    public static final int l = 1;
    
    public static final int l0 = 24;
    
    public static final int l1 = 19;
    
    public static final int l2 = 0;
    
    public static final int l3 = 5;
    
    public static final int l4 = 3;
    
    /**
     * l5 is 57 after k5 at 54, and u5 falls to 0 after s5 at 64, so the run of suffix-5 values
     * breaks twice.
     */
    public static final int l5 = 57;
    
    public static final int m0 = 25;
    
    public static final int m2 = 1;
    
    public static final int m3 = 6;
    
    public static final int m4 = 4;
    
    public static final int m5 = 58;
    
    public static final int n = 0;
    
    public static final int n0 = 26;
    
    public static final int n1 = 0;
    
    public static final int n2 = 2;
    
    public static final int n3 = 7;
    
    public static final int n4 = 5;
    
    public static final int n5 = 59;
    
    public static final int o = 1;
    
    public static final int o0 = 27;
    
    public static final int o1 = 1;
    
    public static final int o2 = 3;
    
    public static final int o4 = 6;
    
    public static final int o5 = 60;
    
    public static final int p = 2;
    
    public static final int p0 = 28;
    
    public static final int p2 = 4;
    
    public static final int p3 = 0;
    
    public static final int p4 = 7;
    
    public static final int p5 = 61;
    
    public static final int q = 3;
    
    public static final int q0 = 29;
    
    public static final int q1 = 0;
    
    public static final int q2 = 5;
    
    public static final int q4 = 8;
    
    public static final int q5 = 62;
    
    public static final int r = 4;
    
    public static final int r0 = 30;
    
    public static final int r1 = 1;
    
    public static final int r2 = 6;
    
    public static final int r3 = 0;
    
    public static final int r4 = 9;
    
    public static final int r5 = 63;
    
    public static final int s = 5;
    
    public static final int s0 = 31;
    
    public static final int s2 = 7;
    
    public static final int s3 = 1;
    
    public static final int s4 = 10;
    
    public static final int s5 = 64;
    
    public static final int t = 6;
    
    public static final int t0 = 32;
    
    public static final int t1 = 0;
    
    public static final int t2 = 8;
    
    public static final int t3 = 2;
    
    public static final int t4 = 11;
    
    public static final int u0 = 33;
    
    public static final int u2 = 9;
    
    public static final int u3 = 3;
    
    public static final int u4 = 12;
    
    public static final int u5 = 0;
    
    public static final int v = 0;
    
    public static final int v0 = 34;
    
    public static final int v1 = 0;
    
    public static final int v3 = 4;
    
    public static final int v4 = 13;
    
    public static final int v5 = 1;
    
    public static final int w = 1;
    
    public static final int w0 = 35;
    
    public static final int w1 = 1;
    
    public static final int w2 = 0;
    
    public static final int w3 = 5;
    
    public static final int w4 = 14;
    
    public static final int w5 = 2;
    
    public static final int x = 2;
    
    public static final int x0 = 36;
    
    public static final int x2 = 1;
    
    public static final int x3 = 6;
    
    public static final int x4 = 15;
    
    public static final int y = 3;
    
    public static final int y0 = 37;
    
    public static final int y1 = 0;
    
    public static final int y3 = 7;
    
    public static final int y4 = 16;
    
    public static final int z = 4;
    
    public static final int z0 = 39;
    
    public static final int z1 = 1;
    
    public static final int z2 = 0;
    
    public static final int z3 = 8;
    
    public static final int z4 = 17;
    
    /**
     * From here on the fields are arrays. final fixes only the reference, so any class can
     * overwrite an element such as a[0], and every reader of a sees the change. a holds 8 entries,
     * and its first value, 16842964, also opens D1.
     */
    public static final int[] a = {
            16842964,
            16843919,
            16844096,
            2130968966,
            2130968988,
            2130969212,
            2130969213,
            2130969506
    };
    
    public static final int[] j = {
            2130969208,
            2130969209
    };
    
    /**
     * m holds 7 entries, and none of its values appears in any other array here.
     */
    public static final int[] m = {
            2130968642,
            2130968652,
            2130968654,
            2130969074,
            2130969286,
            2130969351,
            2130969670
    };
    
    /**
     * u holds 18 entries. Its first value, 16843039, also appears in M, f3 and h4, and its last
     * two, 2130969458 and 2130969461, also appear in M, D1, B2 and h4.
     */
    public static final int[] u = {
            16843039,
            16843840,
            2130968650,
            2130968672,
            2130968673,
            2130968674,
            2130968675,
            2130968676,
            2130968678,
            2130968679,
            2130968680,
            2130969049,
            2130969370,
            2130969372,
            2130969373,
            2130969376,
            2130969458,
            2130969461
    };
    
    /**
     * M holds 42 entries; its first value, 16842804, also opens I2 and t5.
     */
    public static final int[] M = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968749,
            2130968750,
            2130968753,
            2130968754,
            2130968756,
            2130968757,
            2130968758,
            2130968760,
            2130968761,
            2130968762,
            2130968763,
            2130968764,
            2130968765,
            2130968766,
            2130968771,
            2130968772,
            2130968773,
            2130968775,
            2130968790,
            2130968791,
            2130968792,
            2130968793,
            2130968794,
            2130968795,
            2130968796,
            2130968979,
            2130969061,
            2130969078,
            2130969082,
            2130969438,
            2130969458,
            2130969461,
            2130969468,
            2130969587,
            2130969596
    };
    
    /**
     * C0 holds 7 entries and shares 2130969455 and 2130969475 with X1.
     */
    public static final int[] C0 = {
            2130968748,
            2130968767,
            2130968768,
            2130968769,
            2130969455,
            2130969474,
            2130969475
    };
    
    public static final int[] K0 = {
            2130968786,
            2130968789
    };
    
    /**
     * N0's middle value, 2130969278, is also the only entry of Q2.
     */
    public static final int[] N0 = {
            2130968787,
            2130969278,
            2130969456
    };
    
    /**
     * R0 holds 20 entries, in strictly rising order like every other array in this class.
     */
    public static final int[] R0 = {
            2130968801,
            2130968802,
            2130968862,
            2130968990,
            2130968991,
            2130968992,
            2130968993,
            2130968994,
            2130968995,
            2130968996,
            2130968999,
            2130969045,
            2130969289,
            2130969445,
            2130969447,
            2130969507,
            2130969622,
            2130969624,
            2130969625,
            2130969636
    };
    
    public static final int[] m1 = {
            2130969146,
            2130969147
    };
    
    /**
     * s1 below holds only p1's first value, 2130968670, but in its own separate array.
     */
    public static final int[] p1 = {
            2130968670,
            2130968671
    };
    
    public static final int[] s1 = {
            2130968670
    };
    
    public static final int[] u1 = {
            2130969124,
            2130969216
    };
    
    public static final int[] x1 = {
            16843017,
            16843264,
            2130969046
    };
    
    public static final int[] B1 = {
            16843296
    };
    
    /**
     * D1 holds 21 entries; its values 16843191 to 16843194 also make up the first four entries of
     * k2.
     */
    public static final int[] D1 = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968650,
            2130968651,
            2130968871,
            2130968966,
            2130969076,
            2130969079,
            2130969080,
            2130969081,
            2130969083,
            2130969084,
            2130969438,
            2130969458,
            2130969461,
            2130969508,
            2130969509
    };
    
    public static final int[] X1 = {
            2130968747,
            2130969455,
            2130969475
    };
    
    /**
     * b2 holds 10 entries, and k2 below also holds 10.
     */
    public static final int[] b2 = {
            16843277,
            2130968928,
            2130968929,
            2130968930,
            2130968931,
            2130969350,
            2130969417,
            2130969696,
            2130969697,
            2130969698
    };
    
    public static final int[] k2 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969108,
            2130969117,
            2130969118,
            2130969125,
            2130969126,
            2130969130
    };
    
    /**
     * v2 and y2 hold the same two values yet are separate objects, so v2 == y2 is false and
     * writing into one leaves the other unchanged. o3 holds only their second value, 2130969668.
     */
    public static final int[] v2 = {
            2130968722,
            2130969668
    };
    
    public static final int[] y2 = {
            2130968722,
            2130969668
    };
    
    public static final int[] B2 = {
            2130969458,
            2130969461
    };
    
    /**
     * E2 and I2 differ only in their first entry; both contain 16844159 and 2130969215.
     */
    public static final int[] E2 = {
            16843958,
            16844159,
            2130969215
    };
    
    public static final int[] I2 = {
            16842804,
            16844159,
            2130969215
    };
    
    public static final int[] M2 = {
            2130969340,
            2130969513,
            2130969623
    };
    
    public static final int[] Q2 = {
            2130969278
    };
    
    public static final int[] S2 = {
            2130968677
    };
    
    /**
     * U2 holds 10 entries, and f3 below holds 8.
     */
    public static final int[] U2 = {
            2130968866,
            2130968867,
            2130968868,
            2130968869,
            2130968870,
            2130968872,
            2130968873,
            2130968874,
            2130968875,
            2130968876
    };
    
    public static final int[] f3 = {
            16843039,
            2130968612,
            2130968626,
            2130968647,
            2130968650,
            2130968651,
            2130968966,
            2130969284
    };
    
    public static final int[] o3 = {
            2130969668
    };
    
    /**
     * q3 holds 26 entries, covering every value from 2130969526 to 2130969552 except 2130969549.
     */
    public static final int[] q3 = {
            2130969526,
            2130969527,
            2130969528,
            2130969529,
            2130969530,
            2130969531,
            2130969532,
            2130969533,
            2130969534,
            2130969535,
            2130969536,
            2130969537,
            2130969538,
            2130969539,
            2130969540,
            2130969541,
            2130969542,
            2130969543,
            2130969544,
            2130969545,
            2130969546,
            2130969547,
            2130969548,
            2130969550,
            2130969551,
            2130969552
    };
    
    /**
     * R3 holds 16 entries, all in strictly rising order.
     */
    public static final int[] R3 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969034,
            2130969043,
            2130969557,
            2130969591
    };
    
    /**
     * An array named f4 sits among int constants such as e4 and g4, so the name alone does not
     * show whether a field is an int or an int array.
     */
    public static final int[] f4 = {
            2130969589
    };
    
    /**
     * h4 is the longest array, with 65 entries. It holds both 16843039 and the pair 2130969458,
     * 2130969461 that also appear in u.
     */
    public static final int[] h4 = {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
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
            2130968702,
            2130968877,
            2130968878,
            2130968879,
            2130968880,
            2130968881,
            2130968882,
            2130968971,
            2130968972,
            2130968973,
            2130968974,
            2130968975,
            2130968976,
            2130968980,
            2130968981,
            2130968982,
            2130968983,
            2130968984,
            2130968985,
            2130968986,
            2130968989,
            2130969056,
            2130969057,
            2130969058,
            2130969059,
            2130969066,
            2130969067,
            2130969068,
            2130969069,
            2130969380,
            2130969381,
            2130969382,
            2130969383,
            2130969384,
            2130969393,
            2130969394,
            2130969395,
            2130969403,
            2130969404,
            2130969405,
            2130969458,
            2130969461,
            2130969494,
            2130969495,
            2130969496,
            2130969497,
            2130969498,
            2130969518,
            2130969519,
            2130969520
    };
    
    /**
     * t5 is an array of 3 entries, while s5 and u5 are int constants. It shares its first value,
     * 16842804, with M and I2.
     */
    public static final int[] t5 = {
            16842804,
            2130968977,
            2130968978
    };
}
