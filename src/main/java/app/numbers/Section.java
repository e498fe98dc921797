/*
 * Groups LineInfo words with several attribute fields. renderWord fetches a word by its
 * placeholder char through getWord, and PhraseRegistry calls clearWords and resetOrdinals on each
 * registered Section.
 */
package app.numbers;

public class Section {
    public byte grade;
    public byte gender;
    public boolean plural;
    public short[] codes;
    public int number;
    public byte form;
    public short index;
    public LineInfo[] words;

    public Section() {
        // index stays -1 until setIndex is called.
        index = -1;
    }

    public byte getGrade() {
        return grade;
    }

    public void clearWords() {
        if (words != null) {
            for (LineInfo word : words) {
                // Every element must be non-null, because clearSymbols is called on each one
                // before the array is dropped.
                word.clearSymbols();
            }
            words = null;
        }
    }

    public LineInfo getWord(int i) {
        // Indexes past the end give null; words must already be set, and a negative index throws.
        if (i < words.length) {
            return words[i];
        }
        return null;
    }

    public LineInfo[] getWords() {
        return words;
    }

    public short[] getCodes() {
        return codes;
    }

    public int getNumber() {
        return number;
    }

    public short getIndex() {
        return index;
    }

    public byte getForm() {
        return form;
    }

    public byte getGender() {
        return gender;
    }

    public boolean isPlural() {
        return plural;
    }

    public void resetOrdinals() {
        if (words != null) {
            for (LineInfo pathNode : words) {
                // Only ordinals change, while count, depth and width are kept, so in mode 1
                // renderWord then shows count alone.
                pathNode.setOrdinal(0);
            }
        }
    }

    public void setWords(LineInfo[] arr) {
        words = arr;
    }

    public void setIndex(short idx) {
        index = idx;
    }

    public void setCodes(short[] c) {
        codes = c;
    }

    public void setNumber(int value) {
        number = value;
    }

    public void setForm(byte b) {
        form = b;
    }

    public void setGender(byte b) {
        gender = b;
    }

    public void setPlural(boolean b) {
        plural = b;
    }

    public void setGrade(byte b) {
        grade = b;
    }
}
