/*
 * Builds a fixed table of 30 versions. Each entry holds a width, a height, two error-correction
 * codeword counts and a ChangeAnimator of block groups, and the constructor derives its total
 * codeword count once. VERSIONS[n - 1].version is n; versions 1 to 24 have equal width and height,
 * while 25 to 30 do not. toString gives just the version number.
 */
package model;

import animation.ChangeAnimator;

public final class VersionInfo {
    /**
     * Entry 24 is the only one built from two ItemPosition groups; every other entry has a single
     * group, so its total comes from one term.
     */
    public static final VersionInfo[] VERSIONS = {new VersionInfo(1, 10, 10, 8, 8, new ChangeAnimator(5, new ItemPosition(1, 3, 0))), new VersionInfo(2, 12, 12, 10, 10, new ChangeAnimator(7, new ItemPosition(1, 5, 0))), new VersionInfo(3, 14, 14, 12, 12, new ChangeAnimator(10, new ItemPosition(1, 8, 0))), new VersionInfo(4, 16, 16, 14, 14, new ChangeAnimator(12, new ItemPosition(1, 12, 0))), new VersionInfo(5, 18, 18, 16, 16, new ChangeAnimator(14, new ItemPosition(1, 18, 0))), new VersionInfo(6, 20, 20, 18, 18, new ChangeAnimator(18, new ItemPosition(1, 22, 0))), new VersionInfo(7, 22, 22, 20, 20, new ChangeAnimator(20, new ItemPosition(1, 30, 0))), new VersionInfo(8, 24, 24, 22, 22, new ChangeAnimator(24, new ItemPosition(1, 36, 0))), new VersionInfo(9, 26, 26, 24, 24, new ChangeAnimator(28, new ItemPosition(1, 44, 0))), new VersionInfo(10, 32, 32, 14, 14, new ChangeAnimator(36, new ItemPosition(1, 62, 0))), new VersionInfo(11, 36, 36, 16, 16, new ChangeAnimator(42, new ItemPosition(1, 86, 0))), new VersionInfo(12, 40, 40, 18, 18, new ChangeAnimator(48, new ItemPosition(1, 114, 0))), new VersionInfo(13, 44, 44, 20, 20, new ChangeAnimator(56, new ItemPosition(1, 144, 0))), new VersionInfo(14, 48, 48, 22, 22, new ChangeAnimator(68, new ItemPosition(1, 174, 0))), new VersionInfo(15, 52, 52, 24, 24, new ChangeAnimator(42, new ItemPosition(2, 102, 0))), new VersionInfo(16, 64, 64, 14, 14, new ChangeAnimator(56, new ItemPosition(2, 140, 0))), new VersionInfo(17, 72, 72, 16, 16, new ChangeAnimator(36, new ItemPosition(4, 92, 0))), new VersionInfo(18, 80, 80, 18, 18, new ChangeAnimator(48, new ItemPosition(4, 114, 0))), new VersionInfo(19, 88, 88, 20, 20, new ChangeAnimator(56, new ItemPosition(4, 144, 0))), new VersionInfo(20, 96, 96, 22, 22, new ChangeAnimator(68, new ItemPosition(4, 174, 0))), new VersionInfo(21, 104, 104, 24, 24, new ChangeAnimator(56, new ItemPosition(6, 136, 0))), new VersionInfo(22, 120, 120, 18, 18, new ChangeAnimator(68, new ItemPosition(6, 175, 0))), new VersionInfo(23, 132, 132, 20, 20, new ChangeAnimator(62, new ItemPosition(8, 163, 0))), new VersionInfo(24, 144, 144, 22, 22, new ChangeAnimator(new ItemPosition(8, 156, 0), new ItemPosition(2, 155, 0))), new VersionInfo(25, 8, 18, 6, 16, new ChangeAnimator(7, new ItemPosition(1, 5, 0))), new VersionInfo(26, 8, 32, 6, 14, new ChangeAnimator(11, new ItemPosition(1, 10, 0))), new VersionInfo(27, 12, 26, 10, 24, new ChangeAnimator(14, new ItemPosition(1, 16, 0))), new VersionInfo(28, 12, 36, 10, 16, new ChangeAnimator(18, new ItemPosition(1, 22, 0))), new VersionInfo(29, 16, 36, 14, 16, new ChangeAnimator(24, new ItemPosition(1, 32, 0))), new VersionInfo(30, 16, 48, 14, 22, new ChangeAnimator(28, new ItemPosition(1, 49, 0)))};
    /**
     * Keeps the reference passed in; the constructor reads its ecCodewords and blocks fields.
     */
    public final ChangeAnimator ecBlocks;
    /**
     * Taken from the fifth argument; in the table it equals ecCodewordsPerBlock for versions 1 to
     * 24 and differs for 25 to 30.
     */
    public final int ecCodewordsOther;
    public final int ecCodewordsPerBlock;
    public final int height;
    /**
     * Derived rather than passed in, and fixed at construction, so later changes to an
     * ItemPosition's left or top are not reflected here.
     */
    public final int totalCodewords;
    public final int version;
    public final int width;

    public VersionInfo(int i, int i2, int i3, int i4, int i5, ChangeAnimator ecbArr) {
        this.version = i;
        this.width = i2;
        this.height = i3;
        this.ecCodewordsPerBlock = i4;
        this.ecCodewordsOther = i5;
        this.ecBlocks = ecbArr;
        int i6 = 0;
        int ecCodewords = ecbArr.ecCodewords;
        // blocks must hold an ItemPosition array, or the cast throws ClassCastException; an empty
        // array leaves totalCodewords at 0.
        ItemPosition[] ecbArr2 = (ItemPosition[]) ecbArr.blocks;
        // each block group adds count * (data codewords + error correction codewords)
        for (ItemPosition ecb : ecbArr2) {
            // With ecCodewords 5, a group with left 1 and top 3 adds 1 × (5 + 3) = 8; groups (8,
            // 156) and (2, 155) under ecCodewords e add 8 × (e + 156) + 2 × (e + 155).
            i6 += ecb.left * (ecCodewords + ecb.top);
        }
        this.totalCodewords = i6;
    }

    @Override
    public final String toString() {
        // Prints only the version number, so version 7 gives "7".
        return String.valueOf(this.version);
    }
}
