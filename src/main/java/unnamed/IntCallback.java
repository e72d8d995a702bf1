/*
 * Callback interface that delivers a single int result code.
 */
package unnamed;

public interface IntCallback {

  void onResult(int resultCode);
}
