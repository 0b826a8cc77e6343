/*
 * Holds a fixed triangle mesh of a 16-sided cylinder lying along the x axis, closed at both ends,
 * as three parallel public arrays filled in when an instance is built. vertices lists 64 triangles
 * as raw xyz corners. texcoords gives two floats for each of those same 192 corners in the same
 * order. indices names the 192 corners in draw order. Nothing here reads or changes the arrays, so
 * any user must keep them in step: corner i sits at vertices[3i..3i+2] and texcoords[2i..2i+1],
 * and is referenced by the value i in indices.
 */
package com.cylaria.zombieroad.Meshes;

/**
 * Each instance allocates its own copies of all three arrays. The fields are public and non-final,
 * so any holder can edit or replace one array, and the other two are not adjusted to match.
 */
public class CylinderMesh{

  /**
   * The length 16*4*3 is 16 sides, times four triangles per side (one in each end fan and two for
   * the side quad), times three corners. That gives 192, one slot per corner in vertices, and the
   * largest value, 191, fits in a short.
   */
  public short[] indices = new short[16 * 4 * 3];//swaps the last two vertices of each triangle to flip its winding

  {
    // Slot 0 is never assigned, because a new short array starts at 0, which already equals the
    // first triangle's first corner. Each group of slots 3k, 3k+1, 3k+2 gets 3k, 3k+2, 3k+1. For
    // slots 9 to 11 that gives 9, 11, 10, so stored corners A, B, C are drawn A, C, B. Slots 0 to
    // 95 cover the 32 end-cap triangles.
    indices[1] = 2;
    indices[2] = 1;
    indices[3] = 3;
    indices[4] = 5;
    indices[5] = 4;
    indices[6] = 6;
    indices[7] = 8;
    indices[8] = 7;
    indices[9] = 9;
    indices[10] = 11;
    indices[11] = 10;

    // Slots 12 to 23 cover labels 5 to 8, still alternating between the x = -1 cap and the x = 1
    // cap.
    indices[12] = 12;
    indices[13] = 14;
    indices[14] = 13;
    indices[15] = 15;
    indices[16] = 17;
    indices[17] = 16;
    indices[18] = 18;
    indices[19] = 20;
    indices[20] = 19;
    indices[21] = 21;
    indices[22] = 23;
    indices[23] = 22;

    indices[24] = 24;
    indices[25] = 26;
    indices[26] = 25;
    indices[27] = 27;
    indices[28] = 29;
    indices[29] = 28;
    indices[30] = 30;
    indices[31] = 32;
    indices[32] = 31;
    indices[33] = 33;
    indices[34] = 35;
    indices[35] = 34;

    indices[36] = 36;
    indices[37] = 38;
    indices[38] = 37;
    indices[39] = 39;
    indices[40] = 41;
    indices[41] = 40;
    indices[42] = 42;
    indices[43] = 44;
    indices[44] = 43;
    indices[45] = 45;
    indices[46] = 47;
    indices[47] = 46;

    // Each block of twelve slots covers four stored triangles in label order, so slots 48 to 59
    // cover labels 17 to 20.
    indices[48] = 48;
    indices[49] = 50;
    indices[50] = 49;
    indices[51] = 51;
    indices[52] = 53;
    indices[53] = 52;
    indices[54] = 54;
    indices[55] = 56;
    indices[56] = 55;
    indices[57] = 57;
    indices[58] = 59;
    indices[59] = 58;

    indices[60] = 60;
    indices[61] = 62;
    indices[62] = 61;
    indices[63] = 63;
    indices[64] = 65;
    indices[65] = 64;
    indices[66] = 66;
    indices[67] = 68;
    indices[68] = 67;
    indices[69] = 69;
    indices[70] = 71;
    indices[71] = 70;

    indices[72] = 72;
    indices[73] = 74;
    indices[74] = 73;
    indices[75] = 75;
    indices[76] = 77;
    indices[77] = 76;
    indices[78] = 78;
    indices[79] = 80;
    indices[80] = 79;
    indices[81] = 81;
    indices[82] = 83;
    indices[83] = 82;

    indices[84] = 84;
    indices[85] = 86;
    indices[86] = 85;
    indices[87] = 87;
    indices[88] = 89;
    indices[89] = 88;
    // Slots 90 to 92 are label 31, which stores its centre point last, as corner 92. After the
    // swap it is drawn second (90, 92, 91), while the other cap triangles keep the centre in the
    // first slot.
    indices[90] = 90;
    indices[91] = 92;
    indices[92] = 91;
    indices[93] = 93;
    indices[94] = 95;
    indices[95] = 94;

    // From slot 96 the indices reach the side triangles, labels 33 to 64, which pair up into quads
    // between the two rims. The same swap applies, so slots 96 to 98 draw corners 96, 98, 97.
    indices[96] = 96;
    indices[97] = 98;
    indices[98] = 97;
    indices[99] = 99;
    indices[100] = 101;
    indices[101] = 100;
    indices[102] = 102;
    indices[103] = 104;
    indices[104] = 103;
    indices[105] = 105;
    indices[106] = 107;
    indices[107] = 106;

    indices[108] = 108;
    indices[109] = 110;
    indices[110] = 109;
    indices[111] = 111;
    indices[112] = 113;
    indices[113] = 112;
    indices[114] = 114;
    indices[115] = 116;
    indices[116] = 115;
    indices[117] = 117;
    indices[118] = 119;
    indices[119] = 118;

    indices[120] = 120;
    indices[121] = 122;
    indices[122] = 121;
    indices[123] = 123;
    indices[124] = 125;
    indices[125] = 124;
    indices[126] = 126;
    indices[127] = 128;
    indices[128] = 127;
    indices[129] = 129;
    indices[130] = 131;
    indices[131] = 130;

    indices[132] = 132;
    indices[133] = 134;
    indices[134] = 133;
    indices[135] = 135;
    indices[136] = 137;
    indices[137] = 136;
    indices[138] = 138;
    indices[139] = 140;
    indices[140] = 139;
    indices[141] = 141;
    indices[142] = 143;
    indices[143] = 142;

    indices[144] = 144;
    indices[145] = 146;
    indices[146] = 145;
    indices[147] = 147;
    indices[148] = 149;
    indices[149] = 148;
    indices[150] = 150;
    indices[151] = 152;
    indices[152] = 151;
    indices[153] = 153;
    indices[154] = 155;
    indices[155] = 154;

    indices[156] = 156;
    indices[157] = 158;
    indices[158] = 157;
    indices[159] = 159;
    indices[160] = 161;
    indices[161] = 160;
    indices[162] = 162;
    indices[163] = 164;
    indices[164] = 163;
    indices[165] = 165;
    indices[166] = 167;
    indices[167] = 166;

    indices[168] = 168;
    indices[169] = 170;
    indices[170] = 169;
    indices[171] = 171;
    indices[172] = 173;
    indices[173] = 172;
    indices[174] = 174;
    indices[175] = 176;
    indices[176] = 175;
    indices[177] = 177;
    indices[178] = 179;
    indices[179] = 178;

    // This last group ends at 191, the highest corner number. Any larger value would point past
    // the 192 corners that the 576 floats of vertices hold.
    indices[180] = 180;
    indices[181] = 182;
    indices[182] = 181;
    indices[183] = 183;
    indices[184] = 185;
    indices[185] = 184;
    indices[186] = 186;
    indices[187] = 188;
    indices[188] = 187;
    indices[189] = 189;
    indices[190] = 191;
    indices[191] = 190;
  }

  /**
   * Nine floats per triangle, three xyz corners each, with the trailing labels counting triangles
   * 1 to 64. Rim points sit at x = -1 or x = 1, with y and z on a circle of radius 0.2, spaced by
   * sixteenths of a turn; for example, 0.1414 squared plus 0.1414 squared is about 0.04. Labels 1
   * to 32 are cap fans: odd labels sit at x = -1 and even labels at x = 1, each joining the centre
   * (0, 0) to two neighbouring rim points. Labels 33 to 64 form two triangles per quad between
   * matching rim points at the two ends.
   */
  public float[] vertices = {

    -1, 0, 0, -1, 0.1414f, -0.1414f, -1, 0.0765f, -0.1848f ,//1

    1, 0, -0f, 1, 0.0765f, -0.1848f, 1, 0.1414f, -0.1414f ,//2

    -1, 0, 0, -1, 0.0765f, -0.1848f, -1, -0f, -0.2f ,//3

    1, 0, -0f, 1, -0f, -0.2f, 1, 0.0765f, -0.1848f ,//4

    -1, 0, 0, -1, -0f, -0.2f, -1, -0.0765f, -0.1848f ,//5

    1, 0, -0f, 1, -0.0765f, -0.1848f, 1, -0f, -0.2f ,//6

    -1, 0, 0, -1, -0.0765f, -0.1848f, -1, -0.1414f, -0.1414f ,//7

    1, 0, -0f, 1, -0.1414f, -0.1414f, 1, -0.0765f, -0.1848f ,//8

    -1, 0, 0, -1, -0.1414f, -0.1414f, -1, -0.1848f, -0.0765f ,//9

    1, 0, -0f, 1, -0.1848f, -0.0765f, 1, -0.1414f, -0.1414f ,//10

    -1, 0, 0, -1, -0.1848f, -0.0765f, -1, -0.2f, 0 ,//11

    1, 0, -0f, 1, -0.2f, 0, 1, -0.1848f, -0.0765f ,//12

    -1, 0, 0, -1, -0.2f, 0, -1, -0.1848f, 0.0765f ,//13

    1, 0, -0f, 1, -0.1848f, 0.0765f, 1, -0.2f, 0 ,//14

    -1, 0, 0, -1, -0.1848f, 0.0765f, -1, -0.1414f, 0.1414f ,//15

    1, 0, -0f, 1, -0.1414f, 0.1414f, 1, -0.1848f, 0.0765f ,//16

    -1, 0, 0, -1, -0.1414f, 0.1414f, -1, -0.0765f, 0.1848f ,//17

    1, 0, -0f, 1, -0.0765f, 0.1848f, 1, -0.1414f, 0.1414f ,//18

    -1, 0, 0, -1, -0.0765f, 0.1848f, -1, 0, 0.2f ,//19

    1, 0, -0f, 1, 0, 0.2f, 1, -0.0765f, 0.1848f ,//20

    -1, 0, 0, -1, 0, 0.2f, -1, 0.0765f, 0.1848f ,//21

    1, 0, -0f, 1, 0.0765f, 0.1848f, 1, 0, 0.2f ,//22

    -1, 0, 0, -1, 0.0765f, 0.1848f, -1, 0.1414f, 0.1414f ,//23

    1, 0, -0f, 1, 0.1414f, 0.1414f, 1, 0.0765f, 0.1848f ,//24

    -1, 0, 0, -1, 0.1414f, 0.1414f, -1, 0.1848f, 0.0765f ,//25

    1, 0, -0f, 1, 0.1848f, 0.0765f, 1, 0.1414f, 0.1414f ,//26

    -1, 0, 0, -1, 0.1848f, 0.0765f, -1, 0.2f, -0f ,//27

    1, 0, -0f, 1, 0.2f, -0f, 1, 0.1848f, 0.0765f ,//28

    -1, 0, 0, -1, 0.2f, -0f, -1, 0.1848f, -0.0765f ,//29

    1, 0, -0f, 1, 0.1848f, -0.0765f, 1, 0.2f, -0f ,//30

    -1, 0.1848f, -0.0765f, -1, 0.1414f, -0.1414f, -1, 0, 0 ,//31

    1, 0, -0f, 1, 0.1414f, -0.1414f, 1, 0.1848f, -0.0765f ,//32

    1, 0.1414f, -0.1414f, -1, 0.1414f, -0.1414f, -1, 0.1848f, -0.0765f ,//33

    1, 0.1414f, -0.1414f, -1, 0.1848f, -0.0765f, 1, 0.1848f, -0.0765f ,//34

    -1, 0.2f, -0f, 1, 0.2f, -0f, 1, 0.1848f, -0.0765f ,//35

    -1, 0.2f, -0f, 1, 0.1848f, -0.0765f, -1, 0.1848f, -0.0765f ,//36

    -1, 0.1848f, 0.0765f, 1, 0.1848f, 0.0765f, 1, 0.2f, -0f ,//37

    -1, 0.1848f, 0.0765f, 1, 0.2f, -0f, -1, 0.2f, -0f ,//38

    -1, 0.1414f, 0.1414f, 1, 0.1414f, 0.1414f, 1, 0.1848f, 0.0765f ,//39

    -1, 0.1414f, 0.1414f, 1, 0.1848f, 0.0765f, -1, 0.1848f, 0.0765f ,//40

    -1, 0.0765f, 0.1848f, 1, 0.0765f, 0.1848f, 1, 0.1414f, 0.1414f ,//41

    -1, 0.0765f, 0.1848f, 1, 0.1414f, 0.1414f, -1, 0.1414f, 0.1414f ,//42

    -1, 0, 0.2f, 1, 0, 0.2f, 1, 0.0765f, 0.1848f ,//43

    -1, 0, 0.2f, 1, 0.0765f, 0.1848f, -1, 0.0765f, 0.1848f ,//44

    -1, -0.0765f, 0.1848f, 1, -0.0765f, 0.1848f, 1, 0, 0.2f ,//45

    -1, -0.0765f, 0.1848f, 1, 0, 0.2f, -1, 0, 0.2f ,//46

    -1, -0.1414f, 0.1414f, 1, -0.1414f, 0.1414f, 1, -0.0765f, 0.1848f ,//47

    -1, -0.1414f, 0.1414f, 1, -0.0765f, 0.1848f, -1, -0.0765f, 0.1848f ,//48

    -1, -0.1848f, 0.0765f, 1, -0.1848f, 0.0765f, 1, -0.1414f, 0.1414f ,//49

    -1, -0.1848f, 0.0765f, 1, -0.1414f, 0.1414f, -1, -0.1414f, 0.1414f ,//50

    -1, -0.2f, 0, 1, -0.2f, 0, 1, -0.1848f, 0.0765f ,//51

    -1, -0.2f, 0, 1, -0.1848f, 0.0765f, -1, -0.1848f, 0.0765f ,//52

    -1, -0.1848f, -0.0765f, 1, -0.1848f, -0.0765f, 1, -0.2f, 0 ,//53

    -1, -0.1848f, -0.0765f, 1, -0.2f, 0, -1, -0.2f, 0 ,//54

    -1, -0.1414f, -0.1414f, 1, -0.1414f, -0.1414f, 1, -0.1848f, -0.0765f ,//55

    -1, -0.1414f, -0.1414f, 1, -0.1848f, -0.0765f, -1, -0.1848f, -0.0765f ,//56

    -1, -0.0765f, -0.1848f, 1, -0.0765f, -0.1848f, 1, -0.1414f, -0.1414f ,//57

    -1, -0.0765f, -0.1848f, 1, -0.1414f, -0.1414f, -1, -0.1414f, -0.1414f ,//58

    -1, -0f, -0.2f, 1, -0f, -0.2f, 1, -0.0765f, -0.1848f ,//59

    -1, -0f, -0.2f, 1, -0.0765f, -0.1848f, -1, -0.0765f, -0.1848f ,//60

    -1, 0.0765f, -0.1848f, 1, 0.0765f, -0.1848f, 1, -0f, -0.2f ,//61

    -1, 0.0765f, -0.1848f, 1, -0f, -0.2f, -1, -0f, -0.2f ,//62

    -1, 0.1414f, -0.1414f, 1, 0.1414f, -0.1414f, 1, 0.0765f, -0.1848f ,//63

    -1, 0.1414f, -0.1414f, 1, 0.0765f, -0.1848f, -1, 0.0765f, -0.1848f ,//64
  };

  /**
   * Two floats per corner, six per triangle, in the same labelled order as vertices, so corner i
   * reads texcoords[2i] and texcoords[2i+1], for 384 floats in all. On side triangles 33 to 64 the
   * first value is about 0 where x = -1 and about 1 where x = 1, and the second value steps from
   * one quad to the next. Every second value is zero or negative.
   */
  public float[] texcoords = {

    0.176f, -0.9768f, 0.2112f, -0.911154f, 0.1056f, -0.905742f ,//1

    0.915f, -0.67f, 0.795f, -0.946341f, 0.98f, -0.928553f ,//2

    0.0384f, -0.9672f, 0.1056f, -0.905742f, 0.176f, -0.9832f ,//3

    0.83f, -0.97f, 0.915f, -0.654999f, 0.945f, -0.956341f ,//4

    0.0416f, -0.9f, 0.176f, -0.9832f, 0.1696f, -0.878259f ,//5

    0.97f, -0.965f, 0.945f, -0.658658f, 0.885f, -0.969999f ,//6

    0.0416f, -0.9f, 0.1504f, -0.891059f, 0.1696f, -0.972047f ,//7

    0.855f, -0.96f, 0.905f, -0.691446f, 0.95f, -0.933658f ,//8

    0.0416f, -0.9f, 0.1696f, -0.972047f, 0.1504f, -0.892461f ,//9

    0.96f, -0.7f, 0.89f, -0.96306f, 0.81f, -0.931446f ,//10

    0.0416f, -0.9f, 0.1568f, -0.905261f, 0.1632f, -0.9568f ,//11

    0.965f, -0.965f, 0.9f, -0.6725f, 0.83f, -0.94806f ,//12

    0.0416f, -0.9f, 0.1632f, -0.9568f, 0.1728f, -0.89246f ,//13

    0.97f, -0.97f, 0.835f, -0.958061f, 0.9f, -0.6775f ,//14

    0.0416f, -0.9f, 0.1632f, -0.90526f, 0.0672f, -0.962447f ,//15

    0.94f, -0.975f, 0.9075f, -0.711447f, 0.845f, -0.96306f ,//16

    0.0416f, -0.9f, 0.1696f, -0.914447f, 0.176f, -0.977458f ,//17

    0.88f, -0.96f, 0.96f, -0.953659f, 0.8875f, -0.716447f ,//18

    0.0416f, -0.9f, 0.176f, -0.977458f, 0.176f, -0.8968f ,//19

    1, -0.5f, 0.77f, -0.487501f, 1, -0.308659f ,//20

    0.0416f, -0.9f, 0.1408f, -0.9736f, 0.0192f, -0.979342f ,//21

    1, -0.5f, 1, -0.691343f, 0.77f, -0.487501f ,//22

    0.0416f, -0.9f, 0.1472f, -0.883342f, 0.1664f, -0.965553f ,//23

    1, -0.5f, 1, -0.853554f, 0.72f, -0.631343f ,//24

    0.0416f, -0.9f, 0.1664f, -0.965553f, 0.1632f, -0.90434f ,//25

    0.925f, -0.665f, 1, -0.96194f, 0.825f, -0.958554f ,//26

    0.0416f, -0.9f, 0.1504f, -0.88194f, 0.1728f, -0.9712f ,//27

    0.885f, -0.655f, 0.96f, -0.97f, 0.785f, -0.97694f ,//28

    0.0416f, -0.9f, 0.1728f, -0.9712f, 0.1536f, -0.88194f ,//29

    0.93f, -0.68f, 0.7975f, -0.976939f, 0.935f, -0.975f ,//30

    0.1504f, -0.88834f, 0.1696f, -0.959154f, 0.0416f, -0.9f ,//31

    0.92f, -0.665f, 0.97f, -0.938553f, 0.8225f, -0.931939f ,//32

    1, -0.445553f, 0, -0.445554f, -0.004f, -0.47794f ,//33

    1, -0.445553f, -0.004f, -0.47794f, 0.996f, -0.477939f ,//34

    -0.004f, -0.504f, 0.996f, -0.504f, 0.996f, -0.477939f ,//35

    -0.004f, -0.504f, 0.996f, -0.477939f, -0.004f, -0.47794f ,//36

    0.004883f, -0.952799f, 1.004883f, -0.947799f, 0.999883f, -1.000859f ,//37

    0.004883f, -0.952799f, 0.999883f, -1.000859f, 0.004883f, -1.005859f ,//38

    0.004883f, -0.869413f, 0.999883f, -0.869413f, 1.004883f, -0.947799f ,//39

    0.004883f, -0.869413f, 1.004883f, -0.947799f, 0.004883f, -0.952799f ,//40

    -0.000117f, -0.802201f, 0.999883f, -0.802202f, 0.999883f, -0.869413f ,//41

    -0.000117f, -0.802201f, 0.999883f, -0.869413f, 0.004883f, -0.869413f ,//42

    0.004883f, -0.710859f, 1.004883f, -0.71086f, 0.999883f, -0.802202f ,//43

    0.004883f, -0.710859f, 0.999883f, -0.802202f, -0.000117f, -0.802201f ,//44

    -0.000117f, -0.654518f, 0.999883f, -0.654518f, 1.004883f, -0.71086f ,//45

    -0.000117f, -0.654518f, 1.004883f, -0.71086f, 0.004883f, -0.710859f ,//46

    0.004883f, -0.627306f, 1.004883f, -0.627307f, 0.999883f, -0.654518f ,//47

    0.004883f, -0.627306f, 0.999883f, -0.654518f, -0.000117f, -0.654518f ,//48

    -0.000117f, -0.60892f, 0.999883f, -0.60892f, 1.004883f, -0.627307f ,//49

    -0.000117f, -0.60892f, 1.004883f, -0.627307f, 0.004883f, -0.627306f ,//50

    0, -0f, 1, -0f, 1, -0.038061f ,//51

    0, -0f, 1, -0.038061f, 0, -0.038061f ,//52

    0, -0.038061f, 1, -0.03806f, 1, -0f ,//53

    0, -0.038061f, 1, -0f, 0, -0f ,//54

    0, -0.098447f, 1, -0.098446f, 1, -0.03806f ,//55

    0, -0.098447f, 1, -0.03806f, 0, -0.038061f ,//56

    -0.004f, -0.164659f, 0.996f, -0.164658f, 1, -0.098446f ,//57

    -0.004f, -0.164659f, 1, -0.098446f, 0, -0.098447f ,//58

    0, -0.272f, 1, -0.271999f, 0.996f, -0.164658f ,//59

    0, -0.272f, 0.996f, -0.164658f, -0.004f, -0.164659f ,//60

    0, -0.403342f, 1, -0.403341f, 1, -0.271999f ,//61

    0, -0.403342f, 1, -0.271999f, 0, -0.272f ,//62

    0, -0.445554f, 1, -0.445553f, 1, -0.403341f ,//63

    0, -0.445554f, 1, -0.403341f, 0, -0.403342f ,//64
  };
}
