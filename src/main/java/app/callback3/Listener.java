package app.callback3;

// 回调接口：定义了一个回调方法 apply。
public interface Listener {
  /**
   * Takes no arguments and returns nothing, so implementations act on their own state.
   */
  void apply();
}
