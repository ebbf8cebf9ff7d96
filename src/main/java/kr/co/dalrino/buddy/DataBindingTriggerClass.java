/*
 * Declares an empty public class with no members of its own.
 */
package kr.co.dalrino.buddy;

public class DataBindingTriggerClass {
}
