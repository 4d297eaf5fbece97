/*
 * Node of a doubly linked list belonging to an OrderedList, carrying a double key and a value. Its
 * fields are reached only through the static accessors, and the setters return the node they
 * assign.
 */
package layout.router;

@SuppressWarnings("unused")
class ListNode {

  private ListNode next;
  private ListNode prev;
  private double key;
  private Object value;
  private final OrderedList outer;

  public ListNode(OrderedList outer, double key, Object value) {
    this.outer = outer;
    this.next = null;
    this.prev = null;
    this.key = key;
    this.value = value;
  }

  static double getKey(ListNode n) {
    return n.key;
  }

  static ListNode getNext(ListNode n) {
    return n.next;
  }

  static ListNode getPrev(ListNode n) {
    return n.prev;
  }

  static ListNode setNext(ListNode n, ListNode o) {
    return n.next = o;
  }

  static ListNode setPrev(ListNode n, ListNode o) {
    return n.prev = o;
  }

  static Object getValue(ListNode n) {
    return n.value;
  }

}
