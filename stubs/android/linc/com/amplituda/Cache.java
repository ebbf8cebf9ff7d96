// Stand-in for the Amplituda library's Cache setting (kept for the call form; results are not cached).
package linc.com.amplituda;

public class Cache {
  public static Cache withParams(int state) { return new Cache(); }
}
