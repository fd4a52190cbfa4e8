/*
 * Deprecated archive periods, each holding its length in seconds; FIVE_MINUTES, for example, is
 * 300.
 */
package cn.com.nortevex.wbem.storage;

/** 归档周期 */

@Deprecated
public enum Step {

  FIVE_MINUTES(300L),
  THIRTY_MINUTES(1800L),
  TWO_HOURS(7200L),
  ONE_DAY(86400L);

  private long seconds;

  private Step(long seconds) {
    this.seconds = seconds;
  }

  public long getSeconds() {
    return this.seconds;
  }

}
