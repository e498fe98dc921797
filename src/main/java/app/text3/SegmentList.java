/*
 * Keeps segments in insertion order and joins them into a string, skipping index 0. A slash goes
 * before any later segment whose kind is KIND_ONE or KIND_TWO.
 */
package app.text3;

import java.util.ArrayList;
import java.util.List;

/**
 * 分词结果
 */
public class SegmentList {

    public static final int KIND_NONE = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FIVE = 5;
    public static final int KIND_FOUR = 4;
    public static final int KIND_SIX = 6;

    /**
     * KIND_MIN holds Integer.MIN_VALUE.
     */
    public static final int KIND_MIN = Integer.MIN_VALUE;

    /**
     * KIND_FIRST has the same value as KIND_ONE, so a switch cannot list both.
     */
    public static final int KIND_FIRST = 1;

    public List segments = new ArrayList(5);

    /**
     * 添加一条分词
     */
    public void add(Segment s) {
        segments.add(s);
    }

    public Segment get(int index) {
        // The list is raw, so the cast fails if something other than a Segment was stored.
        return (Segment) segments.get(index);
    }

    public int size() {
        return segments.size();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // 从下标 1 开始拼接，第 0 项不输出
        for (int i = 1; i < size(); i++) {
            buffer.append(this.get(i));
            // For example, with [x, "a", "b" (kind 1), "c" (kind 0)] the output is "a/bc". A list
            // of size 0 or 1 gives "".
            if (i < size() - 1) {
                int kind = this.get(i + 1).getKind();
                if (kind == KIND_ONE || kind == KIND_TWO) {
                    buffer.append('/');
                }
            }
        }
        return buffer.toString();
    }

}
