/* The ordered list ListNode nodes belong to. */
package layout.router;

class OrderedList {
}
