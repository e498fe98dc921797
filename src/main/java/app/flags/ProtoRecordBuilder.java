/*
 * Mutable front for ProtoRecord. Each setter or clearer calls copyOnWrite, then the matching
 * static on ProtoRecord against this.instance, and returns the builder so calls chain.
 */
package app.flags;

public final class ProtoRecordBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
  public ProtoRecordBuilder() {
    super(ProtoRecord.getDefaultInstance());
  }

  public final ProtoRecordBuilder clearDoubleValue() {
    copyOnWrite();
    ProtoRecord.clearDoubleValue((ProtoRecord) this.instance);
    return this;
  }

  /**
   * Reads the instance directly without copyOnWrite, since counting changes nothing.
   */
  public final int getItemsCount() {
    return ((ProtoRecord) this.instance).getItemsCount();
  }

  /**
   * Appends every element of the iterable once the instance's list has been made mutable.
   */
  public final ProtoRecordBuilder addAllItems(Iterable iterable) {
    copyOnWrite();
    ProtoRecord.addAllItems((ProtoRecord) this.instance, iterable);
    return this;
  }

  public final ProtoRecordBuilder addItems(ProtoRecordBuilder itemBuilder) {
    copyOnWrite();
    // Calls build on the nested builder and adds the resulting ProtoRecord; a null result throws
    // in ProtoRecord.addItems.
    ProtoRecord.addItems((ProtoRecord) this.instance, (ProtoRecord) itemBuilder.build());
    return this;
  }

  public final ProtoRecordBuilder clearItems() {
    copyOnWrite();
    // Resets the list to the empty list, so the item count reads 0 afterward.
    ProtoRecord.clearItems((ProtoRecord) this.instance);
    return this;
  }

  public final ProtoRecordBuilder clearLongValue() {
    copyOnWrite();
    ProtoRecord.clearLongValue((ProtoRecord) this.instance);
    return this;
  }

  public final ProtoRecordBuilder clearTextValue() {
    copyOnWrite();
    ProtoRecord.clearTextValue((ProtoRecord) this.instance);
    return this;
  }

  public final ProtoRecordBuilder setDoubleValue(double d) {
    copyOnWrite();
    // Also sets bit 0x10, so hasDoubleValue reads true even for 0.0.
    ProtoRecord.setDoubleValue((ProtoRecord) this.instance, d);
    return this;
  }

  public final ProtoRecordBuilder setLongValue(long j) {
    copyOnWrite();
    // Sets bit 4, so hasLongValue becomes true even for 0.
    ProtoRecord.setLongValue((ProtoRecord) this.instance, j);
    return this;
  }

  public final ProtoRecordBuilder setStringValue(String str) {
    copyOnWrite();
    ProtoRecord.setStringValue((ProtoRecord) this.instance, str);
    return this;
  }

  public final ProtoRecordBuilder setTextValue(String str) {
    copyOnWrite();
    ProtoRecord.setTextValue((ProtoRecord) this.instance, str);
    return this;
  }

  public ProtoRecordBuilder(BuilderMarker marker) {
    super(ProtoRecord.getDefaultInstance());
  }

  /** Sets the parameter's name, which the record keeps as its string value. */
  public final ProtoRecordBuilder setName(String name) {
    return setStringValue(name);
  }
}
