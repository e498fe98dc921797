/*
 * Message with string, text, long, float and double fields plus a repeated list of ProtoRecord
 * items. bitField0 records which scalars were set (1 string, 2 text, 4 long, 8 float, 0x10
 * double), and the static setters and clearers change a field and its bit together. Builders reach
 * these statics through copy-on-write instances.
 */
package app.flags;

import java.util.List;
import java.util.Objects;

public final class ProtoRecord extends GeneratedMessague implements MessageLiteOrBuilder {

  private static final ProtoRecord DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ProtoRecord();
    GeneratedMessague.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
  }

  public ProtoRecord() {
    stringValue = "";
    textValue = "";
    // Starts with the shared empty list, which is why additions go through ensureItemsIsMutable
    // first.
    items = GeneratedMessague.emptyProtobufList();
  }

  public static ProtoRecordBuilder newBuilder() {
    return (ProtoRecordBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ProtoRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void clearDoubleValue(ProtoRecord record) {
    // Clearing drops only this field's bit: bitField0 0x15 becomes 0x05, leaving string and long
    // still marked set.
    record.bitField0 &= ~0x10;
    record.doubleValue = 0.0;
  }

  public static void setDoubleValue(ProtoRecord record, double d) {
    record.bitField0 |= 0x10;
    record.doubleValue = d;
  }

  public static void addAllItems(ProtoRecord record, Iterable iterable) {
    record.ensureItemsIsMutable();
    Lists.addAll(iterable, record.items);
  }

  /**
   * A null item throws before the list is touched.
   */
  public static void addItems(ProtoRecord record, ProtoRecord item) {
    Objects.requireNonNull(item);
    record.ensureItemsIsMutable();
    record.items.add(item);
  }

  /**
   * Replaces a non-modifiable list, such as the shared empty one, with a mutable copy; a list that
   * is already modifiable is kept as is.
   */
  public final void ensureItemsIsMutable() {
    ProtoList list = this.items;
    if (!list.isModifiable()) {
      this.items = GeneratedMessague.mutableCopy(list);
    }
  }

  /**
   * Replaces the list reference with the empty list instead of removing elements, so a list
   * returned earlier by getItemsList keeps its items.
   */
  public static void clearItems(ProtoRecord record) {
    record.items = GeneratedMessague.emptyProtobufList();
  }

  public static void setStringValue(ProtoRecord record, String str) {
    Objects.requireNonNull(str);
    record.bitField0 |= 1;
    record.stringValue = str;
  }

  public static void setTextValue(ProtoRecord record, String str) {
    Objects.requireNonNull(str);
    record.bitField0 |= 2;
    record.textValue = str;
  }

  public static void clearTextValue(ProtoRecord record) {
    record.bitField0 &= ~2;
    // Restores the default instance's text rather than a literal.
    record.textValue = DEFAULT_INSTANCE.textValue;
  }

  public static void setLongValue(ProtoRecord record, long j) {
    record.bitField0 |= 4;
    record.longValue = j;
  }

  public static void clearLongValue(ProtoRecord record) {
    record.bitField0 &= ~4;
    record.longValue = 0;
  }

  private double doubleValue;
  private long longValue;
  private ProtoList items;
  private String textValue;
  private float floatValue;
  private String stringValue;
  private int bitField0;

  @Override
  public final Object dynamicMethod(
      int method, Object arg0, Object arg1) {
    // Dispatches on method - 1. Method 1 gives byte 1, 3 message info, 4 a new ProtoRecord, 5 a
    // ProtoRecordBuilder and 6 the default instance; any other value gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessague.newMessageInfo(
                DEFAULT_INSTANCE,
                "",
                new Object[] {
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  ProtoRecord.class
                });
      case 3:
        return new ProtoRecord();
      case 4:
        return new ProtoRecordBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public final float getFloatValue() {
    return floatValue;
  }

  /**
   * Tests only bit 8; getFloatValue returns 0 while the bit is unset.
   */
  public final boolean hasFloatValue() {
    return (bitField0 & 8) != 0;
  }

  public final double getDoubleValue() {
    return doubleValue;
  }

  public final boolean hasDoubleValue() {
    return (bitField0 & 0x10) != 0;
  }

  public final long getLongValue() {
    return longValue;
  }

  public final boolean hasLongValue() {
    return (bitField0 & 4) != 0;
  }

  public final String getStringValue() {
    return stringValue;
  }

  public final boolean hasStringValue() {
    return (bitField0 & 1) != 0;
  }

  public final String getTextValue() {
    return textValue;
  }

  public final boolean hasTextValue() {
    return (bitField0 & 2) != 0;
  }

  /**
   * Returns the live list, not a copy, so it reflects later additions as long as the list object
   * stays in place.
   */
  public final List getItemsList() {
    return items;
  }

  public final int getItemsCount() {
    return items.size();
  }

  /** The parameter's name, which the record keeps as its string value. */
  public final String getName() {
    return getStringValue();
  }
}
