/*
 * Holds two kinds of public constants and no methods or non-final fields: small int values that
 * start at 0 and rise in runs, and int arrays of much larger numbers. The small values are read as
 * positions, so a given constant only makes sense against an array with more entries than its
 * value. Nothing in the class ties a particular constant to a particular array. The ints are
 * compile-time constants, so javac copies their values into each class that reads them. The arrays
 * are built once, when the class is initialized, and every reader then shares the same array
 * objects.
 */
package com.google.android.material;

/**
 * Styleable attribute arrays and the attribute index constants within them.
 */
public final class l {
    /**
     * Fields are sorted by name, not by value, so each run of values is scattered through the
     * list. A0 opens one run: B0 is 10, C0 is 11, and each later capital letter with suffix 0 adds
     * one, up to Z0 at 34. Because reading these constants inlines them, a new value here reaches
     * a caller only after that caller is recompiled.
     */
    public static final int A0 = 9;
    /**
     * A1 opens a run that counts from 0 and climbs one per letter through T1 at 19. After T1 the
     * capital suffix-1 names start again, with V1 at 0 and W1 at 1. Equal values in different
     * runs, such as A1, A4 and B6 all being 0, are normal. Each is a position counted from the
     * start of some array, not an identifier that must be unique.
     */
    public static final int A1 = 0;
    public static final int A2 = 16;
    public static final int A3 = 15;
    public static final int A4 = 0;
    public static final int A5 = 6;
    /**
     * The capital suffix-7 names carry on the lowercase run. That run goes from a7 at 9 to z7 at
     * 34. A7 is then 35, and each letter adds one up to T7 at 54. U7 jumps to 57, and no constant
     * in the class holds 55 or 56. Z7 reaches 62, and a8 and b8 close the run at 63 and 64, the
     * largest values here.
     */
    public static final int A7 = 35;
    public static final int B0 = 10;
    public static final int B1 = 1;
    public static final int B3 = 16;
    public static final int B4 = 1;
    public static final int B5 = 7;
    public static final int B6 = 0;
    public static final int B7 = 36;
    public static final int C0 = 11;
    public static final int C1 = 2;
    public static final int C2 = 0;
    /**
     * The lowercase suffix-3 run goes from l3 at 0 to z3 at 14 and carries on into A3 at 15 and B3
     * at 16. C3 then skips to 19 and D3 is 20, so 17 and 18 have no suffix-3 name.
     */
    public static final int C3 = 19;
    public static final int C4 = 2;
    public static final int C5 = 8;
    public static final int C6 = 1;
    public static final int C7 = 37;
    /**
     * The single capital letters form a run from D at 0 to J at 6. L starts a new run at 1 and
     * climbs to S at 8. V stands alone at 0, and X, Y and Z give 0, 1 and 2.
     */
    public static final int D = 0;
    public static final int D0 = 12;
    public static final int D1 = 3;
    public static final int D3 = 20;
    public static final int D5 = 9;
    public static final int D6 = 2;
    public static final int D7 = 38;
    public static final int E = 1;
    public static final int E0 = 13;
    public static final int E1 = 4;
    public static final int E2 = 0;
    public static final int E6 = 3;
    public static final int E7 = 39;
    public static final int F = 2;
    public static final int F0 = 14;
    public static final int F1 = 5;
    public static final int F2 = 1;
    public static final int F3 = 0;
    public static final int F4 = 0;
    public static final int F6 = 4;
    public static final int F7 = 40;
    public static final int G = 3;
    public static final int G0 = 15;
    public static final int G1 = 6;
    public static final int G3 = 1;
    public static final int G4 = 1;
    public static final int G6 = 5;
    public static final int G7 = 41;
    public static final int H = 4;
    public static final int H0 = 16;
    public static final int H1 = 7;
    public static final int H3 = 2;
    public static final int H4 = 2;
    public static final int H6 = 6;
    public static final int H7 = 42;
    public static final int I = 5;
    public static final int I0 = 17;
    public static final int I1 = 8;
    public static final int I5 = 0;
    public static final int I6 = 7;
    public static final int I7 = 43;
    public static final int J = 6;
    public static final int J0 = 18;
    public static final int J1 = 9;
    public static final int J2 = 0;
    public static final int J3 = 1;
    public static final int J5 = 1;
    public static final int J6 = 8;
    public static final int J7 = 44;
    public static final int K0 = 19;
    public static final int K1 = 10;
    public static final int K2 = 1;
    public static final int K3 = 2;
    public static final int K5 = 2;
    public static final int K6 = 9;
    public static final int K7 = 45;
    public static final int L = 1;
    public static final int L0 = 20;
    public static final int L1 = 11;
    public static final int L2 = 2;
    public static final int L3 = 3;
    public static final int L5 = 3;
    public static final int L6 = 10;
    public static final int L7 = 46;
    public static final int M = 2;
    public static final int M0 = 21;
    public static final int M1 = 12;
    public static final int M3 = 4;
    public static final int M5 = 4;
    /**
     * In the run that starts with B6 at 0, values rise by one up to L6 at 10. M6 then jumps to 12
     * and N6 to 14, so 11 and 13 have no capital suffix-6 name.
     */
    public static final int M6 = 12;
    public static final int M7 = 47;
    public static final int N = 3;
    public static final int N0 = 22;
    public static final int N1 = 13;
    /**
     * This run starts at J3 with 1 rather than 0. It skips 5 between M3 at 4 and N3 at 6, then
     * continues by ones to Q3 at 9.
     */
    public static final int N3 = 6;
    public static final int N5 = 5;
    public static final int N6 = 14;
    public static final int N7 = 48;
    public static final int O = 4;
    public static final int O0 = 23;
    public static final int O1 = 14;
    public static final int O3 = 7;
    public static final int O5 = 6;
    public static final int O7 = 49;
    public static final int P = 5;
    public static final int P0 = 24;
    public static final int P1 = 15;
    public static final int P3 = 8;
    public static final int P5 = 7;
    /**
     * P6 stands alone at 0. R6 starts a separate run at 0 that climbs by ones to Z6 at 8.
     */
    public static final int P6 = 0;
    public static final int P7 = 50;
    public static final int Q = 6;
    public static final int Q0 = 25;
    public static final int Q1 = 16;
    public static final int Q3 = 9;
    public static final int Q7 = 51;
    public static final int R = 7;
    public static final int R0 = 26;
    public static final int R1 = 17;
    public static final int R6 = 0;
    public static final int R7 = 52;
    public static final int S = 8;
    public static final int S0 = 27;
    public static final int S1 = 18;
    public static final int S3 = 0;
    public static final int S4 = 0;
    public static final int S6 = 1;
    public static final int S7 = 53;
    public static final int T0 = 28;
    public static final int T1 = 19;
    public static final int T3 = 1;
    public static final int T4 = 1;
    public static final int T6 = 2;
    public static final int T7 = 54;
    public static final int U0 = 29;
    public static final int U3 = 2;
    public static final int U4 = 2;
    public static final int U6 = 3;
    public static final int U7 = 57;
    public static final int V = 0;
    public static final int V0 = 30;
    public static final int V1 = 0;
    public static final int V3 = 3;
    public static final int V4 = 3;
    public static final int V6 = 4;
    public static final int V7 = 58;
    public static final int W0 = 31;
    public static final int W1 = 1;
    public static final int W3 = 4;
    public static final int W4 = 4;
    public static final int W6 = 5;
    public static final int W7 = 59;
    public static final int X = 0;
    public static final int X0 = 32;
    public static final int X3 = 5;
    public static final int X4 = 5;
    /**
     * X5 stands alone at 0. The u5 to z5 names give 0 to 5 and carry on into A5 at 6 through D5 at
     * 9. Another run, I5 through P5, gives 0 to 7, and a5, b5 and c5 then hold 8, 9 and 10.
     */
    public static final int X5 = 0;
    public static final int X6 = 6;
    public static final int X7 = 60;
    public static final int Y = 1;
    public static final int Y0 = 33;
    public static final int Y3 = 6;
    public static final int Y4 = 6;
    public static final int Y6 = 7;
    public static final int Y7 = 61;
    public static final int Z = 2;
    public static final int Z0 = 34;
    public static final int Z2 = 0;
    public static final int Z3 = 7;
    public static final int Z4 = 7;
    public static final int Z6 = 8;
    public static final int Z7 = 62;
    /**
     * The lowercase suffix-0 run starts at 3 rather than 0, going from a0 at 3 to n0 at 16. q0 is
     * also 3. Separately, s0 and t0 give 0 and 1, and u0 jumps to 3, leaving 2 unnamed before v0
     * at 4 through z0 at 8.
     */
    public static final int a0 = 3;
    public static final int a1 = 35;
    public static final int a3 = 1;
    /**
     * The S4 to Z4 run counts 0 to 7 and continues here: a4 is 8 and b4 is 9.
     */
    public static final int a4 = 8;
    public static final int a5 = 8;
    /**
     * The lowercase suffix-6 names count from a6 at 0 to z6 at 25 with no gap. Used as positions,
     * they fit only an array with at least 26 entries.
     */
    public static final int a6 = 0;
    public static final int a7 = 9;
    public static final int a8 = 63;
    public static final int b0 = 4;
    public static final int b1 = 36;
    public static final int b4 = 9;
    public static final int b5 = 9;
    public static final int b6 = 1;
    public static final int b7 = 10;
    public static final int b8 = 64;
    public static final int c0 = 5;
    public static final int c1 = 37;
    public static final int c5 = 10;
    public static final int c6 = 2;
    public static final int c7 = 11;
    public static final int d0 = 6;
    /**
     * The run from a1 at 35 to f1 at 41 steps by one except here. c1 is 37 and d1 is 39, so 38 has
     * no lowercase suffix-1 name, though the unrelated D7 holds 38.
     */
    public static final int d1 = 39;
    public static final int d3 = 0;
    public static final int d4 = 0;
    public static final int d6 = 3;
    public static final int d7 = 12;
    /**
     * d8, e8 and f8 hold 0, 1 and 2. This short run is separate from a8 and b8, which sit at 63
     * and 64 at the top of the suffix-7 run.
     */
    public static final int d8 = 0;
    public static final int e0 = 7;
    public static final int e1 = 40;
    public static final int e3 = 1;
    public static final int e4 = 1;
    public static final int e6 = 4;
    public static final int e7 = 13;
    public static final int e8 = 1;
    public static final int f0 = 8;
    public static final int f1 = 41;
    public static final int f3 = 2;
    public static final int f4 = 2;
    public static final int f6 = 5;
    public static final int f7 = 14;
    public static final int f8 = 2;
    public static final int g0 = 9;
    public static final int g3 = 3;
    public static final int g4 = 3;
    public static final int g6 = 6;
    public static final int g7 = 15;
    public static final int h0 = 10;
    /**
     * h1 through n1 count 0 to 6. After that the lowercase suffix-1 names restart three times: p1,
     * q1 and r1 give 0, 1 and 2; t1 and u1 give 0 and 1; w1, x1 and y1 give 0, 1 and 2.
     */
    public static final int h1 = 0;
    public static final int h4 = 4;
    public static final int h6 = 7;
    public static final int h7 = 16;
    public static final int i0 = 11;
    public static final int i1 = 1;
    public static final int i4 = 5;
    public static final int i6 = 8;
    public static final int i7 = 17;
    public static final int j0 = 12;
    public static final int j1 = 2;
    public static final int j2 = 0;
    public static final int j3 = 0;
    public static final int j4 = 6;
    public static final int j6 = 9;
    public static final int j7 = 18;
    public static final int k0 = 13;
    public static final int k1 = 3;
    public static final int k2 = 1;
    /**
     * In the run that starts at d4 with 0, j4 is 6 and k4 jumps to 10. Positions 7, 8 and 9 have
     * no name there, and the run ends with l4 at 11.
     */
    public static final int k4 = 10;
    public static final int k6 = 10;
    public static final int k7 = 19;
    public static final int l = 0;
    public static final int l0 = 14;
    public static final int l1 = 4;
    public static final int l3 = 0;
    public static final int l4 = 11;
    public static final int l5 = 0;
    public static final int l6 = 11;
    public static final int l7 = 20;
    public static final int m = 1;
    public static final int m0 = 15;
    public static final int m1 = 5;
    public static final int m2 = 0;
    public static final int m3 = 1;
    public static final int m6 = 12;
    public static final int m7 = 21;
    public static final int n = 2;
    public static final int n0 = 16;
    public static final int n1 = 6;
    public static final int n2 = 1;
    public static final int n3 = 2;
    public static final int n4 = 0;
    public static final int n6 = 13;
    public static final int n7 = 22;
    public static final int o = 3;
    public static final int o2 = 2;
    public static final int o3 = 3;
    public static final int o4 = 1;
    public static final int o6 = 14;
    public static final int o7 = 23;
    public static final int p = 4;
    public static final int p1 = 0;
    public static final int p2 = 3;
    public static final int p3 = 4;
    public static final int p6 = 15;
    public static final int p7 = 24;
    public static final int q = 5;
    public static final int q0 = 3;
    public static final int q1 = 1;
    public static final int q2 = 4;
    public static final int q3 = 5;
    public static final int q4 = 0;
    public static final int q6 = 16;
    public static final int q7 = 25;
    public static final int r = 6;
    public static final int r1 = 2;
    public static final int r2 = 5;
    public static final int r3 = 6;
    public static final int r4 = 1;
    public static final int r5 = 0;
    public static final int r6 = 17;
    public static final int r7 = 26;
    public static final int s = 7;
    public static final int s0 = 0;
    public static final int s2 = 6;
    public static final int s3 = 7;
    public static final int s6 = 18;
    public static final int s7 = 27;
    public static final int t0 = 1;
    public static final int t1 = 0;
    public static final int t2 = 7;
    public static final int t3 = 8;
    public static final int t4 = 0;
    public static final int t6 = 19;
    public static final int t7 = 28;
    public static final int u0 = 3;
    public static final int u1 = 1;
    public static final int u2 = 8;
    public static final int u3 = 9;
    public static final int u4 = 1;
    public static final int u5 = 0;
    public static final int u6 = 20;
    public static final int u7 = 29;
    public static final int v = 0;
    public static final int v0 = 4;
    public static final int v2 = 9;
    public static final int v3 = 10;
    public static final int v5 = 1;
    public static final int v6 = 21;
    public static final int v7 = 30;
    public static final int w = 1;
    public static final int w0 = 5;
    public static final int w1 = 0;
    public static final int w2 = 10;
    public static final int w3 = 11;
    public static final int w4 = 0;
    public static final int w5 = 2;
    public static final int w6 = 22;
    public static final int w7 = 31;
    public static final int x0 = 6;
    public static final int x1 = 1;
    public static final int x2 = 11;
    public static final int x3 = 12;
    public static final int x4 = 1;
    public static final int x5 = 3;
    public static final int x6 = 23;
    public static final int x7 = 32;
    public static final int y0 = 7;
    public static final int y1 = 2;
    public static final int y2 = 12;
    public static final int y3 = 13;
    public static final int y4 = 2;
    public static final int y5 = 4;
    public static final int y6 = 24;
    public static final int y7 = 33;
    public static final int z0 = 8;
    /**
     * In the run from m2 at 0, values climb by one to y2 at 12, but z2 jumps to 15. That leaves 13
     * and 14 without a lowercase suffix-2 name, and A2 follows at 16.
     */
    public static final int z2 = 15;
    public static final int z3 = 14;
    public static final int z5 = 5;
    public static final int z6 = 25;
    public static final int z7 = 34;
    /**
     * Unlike the ints, these arrays are not constant expressions. They are built when the class is
     * initialized, and every reader gets the same array object. final fixes only the field, not
     * the elements, so a store into any element is seen by all readers. Array a holds 29 entries,
     * rising strictly from first to last. Positions 0 through 28 are valid, and reading a[29]
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] a = {2130968664, 2130968671, 2130968672, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968951, 2130968981, 2130968982, 2130969010, 2130969117, 2130969124, 2130969132, 2130969133, 2130969136, 2130969163, 2130969187, 2130969313, 2130969424, 2130969490, 2130969514, 2130969515, 2130969656, 2130969660, 2130969786, 2130969798};
    /**
     * A one-entry array accepts only position 0. Its single value also opens X2 and e2, so the
     * same number can occur in several arrays. What a position means depends on the array read,
     * not on the number stored there.
     */
    public static final int[] b = {16842931};
    public static final int[] c = {16843071};
    /**
     * A zero-length array has no valid position. Reading d[0] throws
     * ArrayIndexOutOfBoundsException, and a loop over d runs zero times.
     */
    public static final int[] d = new int[0];
    /**
     * e has six entries, and its first two equal a[0] and a[1]. Its fourth value, e[3], is the
     * same number as a[13]. A position that finds a value in one array therefore cannot be reused
     * to find the same value in the other.
     */
    public static final int[] e = {2130968664, 2130968671, 2130968864, 2130969117, 2130969660, 2130969798};
    public static final int[] f = {2130969037, 2130969172};
    public static final int[] g = {16842994, 2130968729, 2130968730, 2130969301, 2130969302, 2130969419, 2130969594, 2130969608};
    public static final int[] h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] i = {16842960, 16843161};
    public static final int[] j = {16843161, 16843849, 16843850, 16843851};
    public static final int[] k = {16842964, 16843919, 16844096, 2130969010, 2130969039, 2130969291, 2130969292, 2130969648};
    public static final int[] t = {2130969642, 2130969643, 2130969645, 2130969646};
    public static final int[] u = {2130969288, 2130969289};
    public static final int[] x = {16843033, 2130969632, 2130969784, 2130969785};
    public static final int[] y = {16843074, 2130969779, 2130969780, 2130969781};
    public static final int[] z = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * A holds 22 entries, so the highest valid position is 21. Any of the constants above 21, such
     * as the A0 run above 21 or the whole suffix-7 run, would overrun it.
     */
    public static final int[] A = {16842804, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968991, 2130968992, 2130968993, 2130968994, 2130968996, 2130968997, 2130968998, 2130968999, 2130969013, 2130969069, 2130969091, 2130969100, 2130969213, 2130969294, 2130969721, 2130969755};
    /**
     * B holds 127 entries, more than any other array here. Positions up to 126 exist, so even b8
     * at 64, the largest constant, lands inside it. The entries rise strictly from first to last.
     */
    public static final int[] B = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968624, 2130968625, 2130968626, 2130968627, 2130968652, 2130968700, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968732, 2130968733, 2130968812, 2130968821, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968887, 2130968888, 2130968895, 2130968921, 2130968972, 2130968977, 2130968978, 2130968984, 2130968986, 2130969001, 2130969002, 2130969006, 2130969007, 2130969009, 2130969132, 2130969152, 2130969297, 2130969298, 2130969299, 2130969300, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969454, 2130969455, 2130969456, 2130969489, 2130969491, 2130969522, 2130969524, 2130969525, 2130969526, 2130969565, 2130969570, 2130969572, 2130969573, 2130969619, 2130969620, 2130969679, 2130969732, 2130969734, 2130969735, 2130969736, 2130969738, 2130969739, 2130969740, 2130969741, 2130969749, 2130969750, 2130969800, 2130969801, 2130969802, 2130969803, 2130969851, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876};
    public static final int[] C = {2130968665, 2130968675, 2130968677, 2130969134, 2130969350, 2130969433, 2130969850};
    public static final int[] K = {16843065, 2130969122, 2130969164, 2130969380, 2130969586, 2130969588, 2130969811, 2130969814, 2130969816};
    public static final int[] T = {2130968673, 2130969010, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969125, 2130969447, 2130969449, 2130969450};
    public static final int[] U = {2130969182};
    /**
     * W holds 18 entries. The four values at its positions 12 to 15 are exactly the contents of
     * P2, in the same order.
     */
    public static final int[] W = {16843039, 16843840, 2130968673, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968692, 2130968693, 2130968694, 2130969110, 2130969447, 2130969449, 2130969450, 2130969453, 2130969579, 2130969582};
    public static final int[] o0 = {2130968631};
    public static final int[] p0 = {16843071, 16843072, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968912, 2130968913, 2130968915, 2130968916, 2130968918};
    public static final int[] r0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968815, 2130968816, 2130968819, 2130968820, 2130968822, 2130968823, 2130968824, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968837, 2130968838, 2130968839, 2130968841, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130969025, 2130969123, 2130969138, 2130969144, 2130969544, 2130969579, 2130969582, 2130969590, 2130969751, 2130969760};
    public static final int[] g1 = {2130968814, 2130968833, 2130968834, 2130968835, 2130969576, 2130969609, 2130969611};
    public static final int[] o1 = {2130969165, 2130969167, 2130969168};
    public static final int[] s1 = {2130968853, 2130968856};
    public static final int[] v1 = {2130968854, 2130969342, 2130969577};
    public static final int[] z1 = {2130968870, 2130968871, 2130968919, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969053, 2130969102, 2130969354, 2130969553, 2130969555, 2130969649, 2130969786, 2130969788, 2130969789, 2130969799};
    public static final int[] U1 = {2130969226, 2130969227};
    public static final int[] X1 = {16843173, 16843551, 16844359, 2130968632, 2130969209};
    public static final int[] Y1 = {16843015, 2130968727, 2130968734, 2130968735};
    /**
     * Z1, a2, c2 and V2 share long stretches of values, but the stretches start at different
     * positions. For example, 2130969228 sits at position 54 in Z1, 56 in a2, 58 in c2 and 15 in
     * V2. A position taken from one of these arrays does not carry over to another.
     */
    public static final int[] Z1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968638, 2130968681, 2130968682, 2130968683, 2130968807, 2130968901, 2130968902, 2130968990, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969286, 2130969290, 2130969413, 2130969414, 2130969462, 2130969471, 2130969482, 2130969516, 2130969517, 2130969518, 2130969819, 2130969821, 2130969823, 2130969856};
    public static final int[] a2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968681, 2130968682, 2130968683, 2130968807, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968898, 2130968901, 2130968902, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969220, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969286, 2130969287, 2130969290};
    public static final int[] b2 = {2130968904, 2130969476};
    /**
     * c2 holds 121 entries against Z1's 123. It adds two values near the front and two more before
     * the long shared stretch, and it drops six that Z1 has, so the two drift apart in position.
     */
    public static final int[] c2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968638, 2130968681, 2130968682, 2130968683, 2130968807, 2130968897, 2130968901, 2130968902, 2130968970, 2130968990, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969286, 2130969290, 2130969413, 2130969414, 2130969462, 2130969471, 2130969482, 2130969518, 2130969821, 2130969823};
    public static final int[] d2 = {2130969208, 2130969647};
    public static final int[] e2 = {16842931, 2130969223, 2130969224, 2130969225, 2130969274, 2130969284, 2130969285};
    public static final int[] f2 = {2130968650, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968950, 2130968952, 2130968953, 2130968954, 2130969376};
    public static final int[] g2 = {2130968647, 2130968648, 2130968678, 2130968873, 2130968995, 2130969109, 2130969618, 2130969767};
    public static final int[] h2 = {2130968869, 2130969010, 2130969049, 2130969123, 2130969590, 2130969604};
    public static final int[] i2 = {2130968684, 2130968685};
    public static final int[] l2 = {16842766, 2130968673, 2130968674, 2130968699, 2130969010, 2130969025, 2130969059, 2130969060, 2130969123, 2130969135, 2130969352, 2130969508, 2130969544, 2130969579, 2130969582, 2130969590, 2130969842};
    public static final int[] B2 = {2130968684};
    public static final int[] D2 = {2130969196, 2130969295};
    public static final int[] G2 = {2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098};
    public static final int[] H2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969090, 2130969099, 2130969100, 2130969101, 2130969828};
    public static final int[] I2 = {16843017, 16843264, 2130969103};
    public static final int[] M2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] N2 = {16843173, 16844052};
    public static final int[] O2 = {2130968634, 2130968695, 2130968716, 2130968920, 2130968941, 2130969153, 2130969154, 2130969155, 2130969156, 2130969445, 2130969546, 2130969548, 2130969550, 2130969859};
    /**
     * P2's first value appears at position 0 here, at position 8 in T and at position 12 in W. The
     * same number lies at three different positions in three arrays.
     */
    public static final int[] P2 = {2130969447, 2130969449, 2130969450, 2130969453};
    public static final int[] Q2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968943, 2130969106, 2130969413, 2130969415, 2130969819, 2130969821, 2130969823};
    /**
     * R2 and T2 each hold 21 entries and agree on their first 16, positions 0 to 15. After that
     * they are offset by one: 2130969861 is at position 16 in R2 but at 17 in T2, because T2 has
     * 2130969860 at 16.
     */
    public static final int[] R2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968943, 2130969106, 2130969413, 2130969415, 2130969821, 2130969823, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865};
    public static final int[] S2 = {2130968943, 2130968990, 2130969106, 2130969206, 2130969415, 2130969462, 2130969465, 2130969466, 2130969467, 2130969468, 2130969612, 2130969821};
    public static final int[] T2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968943, 2130969106, 2130969413, 2130969415, 2130969821, 2130969823, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864};
    public static final int[] U2 = {2130969106, 2130969415, 2130969416, 2130969417, 2130969435, 2130969437, 2130969438, 2130969825, 2130969826, 2130969827, 2130969853, 2130969854, 2130969855};
    /**
     * V2 holds 75 entries. It starts with only nine of the smaller values, which is why its shared
     * stretch with Z1 begins as early as position 15.
     */
    public static final int[] V2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968681, 2130968682, 2130968683, 2130968807, 2130968901, 2130968902, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969286, 2130969290, 2130969351, 2130969356, 2130969379, 2130969383};
    public static final int[] W2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968982, 2130968985, 2130969357, 2130969589};
    public static final int[] X2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] Y2 = {2130969162, 2130969166};
    public static final int[] b3 = {16843436, 16843437};
    public static final int[] c3 = {2130968666, 2130968667, 2130968668, 2130968669};
    public static final int[] h3 = {2130969319, 2130969320, 2130969321, 2130969322, 2130969323};
    public static final int[] i3 = {16843296};
    public static final int[] k3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968673, 2130968674, 2130968929, 2130969010, 2130969136, 2130969140, 2130969141, 2130969142, 2130969145, 2130969146, 2130969544, 2130969579, 2130969582, 2130969652, 2130969653};
    public static final int[] E3 = {2130968813, 2130969576, 2130969611};
    public static final int[] I3 = {16843277, 2130968957, 2130968958, 2130968959, 2130968960, 2130969430, 2130969523, 2130969881, 2130969882, 2130969883};
    public static final int[] R3 = {16843191, 16843192, 16843193, 16843194, 2130969180, 2130969189, 2130969190, 2130969197, 2130969198, 2130969202};
    public static final int[] c4 = {16843237, 2130968747, 2130968815, 2130968817, 2130968818, 2130968819, 2130969544, 2130969579, 2130969582, 2130969644, 2130969652, 2130969653};
    /**
     * m4 and p4 hold the same two values in the same order, but they are separate array objects.
     * m4 == p4 is false, and a store into one leaves the other unchanged.
     */
    public static final int[] m4 = {2130968734, 2130969843};
    public static final int[] p4 = {2130968734, 2130969843};
    /**
     * The two values in s4 also appear as an adjacent pair in k3, c4, e5, l2, r0, E5, Q6 and W, at
     * different positions in each.
     */
    public static final int[] s4 = {2130969579, 2130969582};
    public static final int[] v4 = {16843958, 16844159, 2130969294};
    public static final int[] z4 = {16842804, 16844159, 2130969294};
    public static final int[] D4 = {2130968855, 2130969207};
    public static final int[] E4 = {2130969423, 2130969657, 2130969787};
    public static final int[] I4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] J4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968633, 2130968905, 2130969145, 2130969146, 2130969434, 2130969587, 2130969805};
    public static final int[] K4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969507, 2130969654};
    public static final int[] L4 = {2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389};
    public static final int[] M4 = {2130968637, 2130968638, 2130968990, 2130969412, 2130969414, 2130969462, 2130969516, 2130969517, 2130969518, 2130969821};
    public static final int[] N4 = {2130969436, 2130969439};
    public static final int[] O4 = {2130968644, 2130968942, 2130969220, 2130969390, 2130969413, 2130969591};
    public static final int[] P4 = {2130968961, 2130969221};
    public static final int[] Q4 = {2130969718, 2130969719, 2130969720};
    public static final int[] R4 = {2130968673, 2130969010, 2130969178, 2130969184, 2130969185, 2130969188, 2130969200, 2130969201, 2130969202, 2130969212, 2130969374};
    public static final int[] d5 = {2130969116, 2130969375};
    public static final int[] e5 = {16842964, 16842973, 16843039, 2130969010, 2130969116, 2130969178, 2130969181, 2130969183, 2130969184, 2130969185, 2130969186, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969199, 2130969202, 2130969374, 2130969579, 2130969582};
    public static final int[] f5 = {2130968852, 2130969710};
    public static final int[] g5 = {2130968651, 2130968987, 2130968988, 2130968989, 2130969293, 2130969347, 2130969355, 2130969418, 2130969428, 2130969441, 2130969545, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969806, 2130969807, 2130969808};
    public static final int[] h5 = {16843126, 16843465, 2130969444};
    public static final int[] i5 = {2130969641};
    public static final int[] j5 = {16842972, 16843551, 2130969262, 2130969413, 2130969856};
    public static final int[] k5 = {2130969342};
    public static final int[] m5 = {2130969381, 2130969848};
    public static final int[] n5 = {2130969446, 2130969452};
    public static final int[] o5 = {16842948, 16842987, 16842993, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969222, 2130969542, 2130969617, 2130969633};
    public static final int[] p5 = {2130969174};
    public static final int[] q5 = {2130968691};
    public static final int[] s5 = {16842970, 16843039, 16843296, 16843364, 2130968857, 2130968896, 2130968962, 2130969005, 2130969112, 2130969147, 2130969219, 2130969353, 2130969519, 2130969520, 2130969563, 2130969564, 2130969655, 2130969666, 2130969857};
    /**
     * t5 holds ten values that step by one from the first, except that one value between the fifth
     * and sixth is skipped. The skipped number appears in k3 instead.
     */
    public static final int[] t5 = {2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934};
    public static final int[] E5 = {2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130969579, 2130969582, 2130969652, 2130969653};
    public static final int[] F5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969114, 2130969115, 2130969210, 2130969211, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969776, 2130969777, 2130969778, 2130969782, 2130969811, 2130969812, 2130969813, 2130969815};
    public static final int[] G5 = {2130969614, 2130969615, 2130969616};
    public static final int[] H5 = {16843039, 2130968613, 2130968639, 2130968670, 2130968673, 2130968674, 2130969010, 2130969348};
    public static final int[] Q5 = {16842930, 16843126, 16843131, 16843362, 2130969490};
    public static final int[] R5 = {16842960, 2130968903};
    /**
     * S5 has exactly the six values of h in the same order. It is still a distinct array object,
     * so h == S5 is false and writes to one do not show in the other.
     */
    public static final int[] S5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] T5 = {16843161};
    public static final int[] U5 = {2130968964};
    public static final int[] V5 = {16843044, 16843045, 16843074, 2130969593, 2130969626, 2130969675, 2130969676, 2130969680, 2130969773, 2130969774, 2130969775, 2130969810, 2130969817, 2130969818};
    public static final int[] W5 = {2130969843};
    public static final int[] Y5 = {16842754, 16842994, 16843087};
    /**
     * Z5 holds 26 entries that rise by one each step, with a single gap between the 23rd and 24th
     * entries.
     */
    public static final int[] Z5 = {2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969707, 2130969708, 2130969709};
    public static final int[] A6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969091, 2130969100, 2130969721, 2130969755};
    public static final int[] O6 = {2130969753};
    public static final int[] Q6 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969040, 2130969118, 2130969119, 2130969120, 2130969121, 2130969128, 2130969129, 2130969130, 2130969131, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969473, 2130969474, 2130969475, 2130969504, 2130969505, 2130969506, 2130969579, 2130969582, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969663, 2130969664, 2130969665};
    public static final int[] c8 = {16842804, 2130969023, 2130969024};
    /**
     * g8 holds 30 entries. Six of its values, at positions 5 to 10, are the same run of numbers
     * that a holds at positions 3 to 8.
     */
    public static final int[] g8 = {16842927, 16843072, 2130968728, 2130968865, 2130968866, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130969313, 2130969314, 2130969349, 2130969374, 2130969421, 2130969422, 2130969490, 2130969656, 2130969658, 2130969659, 2130969786, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797};
    public static final int[] h8 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968673};
    public static final int[] i8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969819};
    public static final int[] j8 = {16842960, 2130968661, 2130968899, 2130968900, 2130969004, 2130969221, 2130969410, 2130969462, 2130969634, 2130969820, 2130969822};
    public static final int[] k8 = {2130968903, 2130969532, 2130969533, 2130969534, 2130969535};
    public static final int[] l8 = {16842752, 16842970, 2130969448, 2130969451, 2130969765};
    public static final int[] m8 = {16842964, 2130968673, 2130968674};
    /**
     * n8 holds one value, which also opens Z1, a2, c2, V2 and o5, and which sits at position 1 in
     * W2.
     */
    public static final int[] n8 = {16842948};
    /**
     * o8's first value also opens i, R5 and j8. Its second value, 16842994, sits at position 0 in
     * g but at position 1 here, so a shared number again does not mean a shared position.
     */
    public static final int[] o8 = {16842960, 16842994, 16842995};
}
