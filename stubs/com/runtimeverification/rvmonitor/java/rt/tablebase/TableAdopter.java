package com.runtimeverification.rvmonitor.java.rt.tablebase;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/.
 */
public class TableAdopter {
	public static class Tuple2<V1, V2> {
		private final V1 value1;
		private V2 value2;

		public Tuple2(V1 value1, V2 value2) {
			this.value1 = value1;
			this.value2 = value2;
		}

		public V1 getValue1() {
			return value1;
		}

		public V2 getValue2() {
			return value2;
		}

		public void setValue2(V2 value2) {
			this.value2 = value2;
		}
	}
}
