package com.runtimeverification.rvmonitor.java.rt;

/**
 * Stand-in for the monitoring runtime, written from its callers in mop/. A doubly linked list of
 * ints, walked and spliced through RVMSLIntIterator.
 */
public class RVMIntSpliceList {
	static final class Node {
		final int elem;
		Node prev;
		Node next;

		Node(int elem) {
			this.elem = elem;
		}
	}

	private Node head;
	private Node tail;

	public boolean isEmpty() {
		return head == null;
	}

	public RVMSLIntIterator head() {
		return new RVMSLIntIterator(this, head);
	}

	public int headElem() {
		return head == null ? -1 : head.elem;
	}

	public int tailElem() {
		return tail == null ? -1 : tail.elem;
	}

	public void addFront(int elem) {
		insert(null, elem, head);
	}

	public void add(int elem) {
		insert(tail, elem, null);
	}

	public void insertBeforeTail(int elem) {
		insert(tail == null ? null : tail.prev, elem, tail);
	}

	public RVMIntSpliceList copy() {
		RVMIntSpliceList copy = new RVMIntSpliceList();
		for (Node node = head; node != null; node = node.next) {
			copy.add(node.elem);
		}
		return copy;
	}

	/**
	 * Replaces the nodes from first through last with replacement. Returns the first new node, or
	 * the node after last when replacement is empty. The removed nodes keep their links, so an
	 * iterator left on one of them can still move on.
	 */
	Node replace(Node first, Node last, int[] replacement) {
		Node before = first.prev;
		Node after = last.next;
		Node prev = before;
		join(before, after);
		for (int elem : replacement) {
			prev = insert(prev, elem, after);
		}
		return before == null ? head : before.next;
	}

	private Node insert(Node prev, int elem, Node next) {
		Node node = new Node(elem);
		join(prev, node);
		join(node, next);
		return node;
	}

	private void join(Node prev, Node next) {
		if (prev == null)
			head = next;
		else
			prev.next = next;
		if (next == null)
			tail = prev;
		else
			next.prev = prev;
	}
}
