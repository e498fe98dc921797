package app.transport.api;

import Annotations.Nullable;

import com.google.android.datatransport.Priority;

/**
 * Written by hand where the AutoValue processor would have generated it (the processor is not run
 * in this build): the value class behind {@link Event}, with equals and hashCode over its three
 * properties.
 */
final class AutoValue_Event<T> extends Event<T> {
  private final Integer code;
  private final T payload;
  private final Priority priority;

  AutoValue_Event(@Nullable Integer code, T payload, Priority priority) {
    this.code = code;
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Nullable
  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public T getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public String toString() {
    return "Event{code=" + code + ", payload=" + payload + ", priority=" + priority + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Event)) {
      return false;
    }
    Event<?> that = (Event<?>) o;
    return (code == null ? that.getCode() == null : code.equals(that.getCode()))
        && payload.equals(that.getPayload())
        && priority.equals(that.getPriority());
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= code == null ? 0 : code.hashCode();
    h *= 1000003;
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    return h;
  }
}
