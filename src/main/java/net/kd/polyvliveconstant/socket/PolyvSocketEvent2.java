/*
 * Socket event names for a question and an answer, each equal to its constant name.
 */
package net.kd.polyvliveconstant.socket;

public interface PolyvSocketEvent2 {
    String S_QUESTION = "S_QUESTION";
    String T_ANSWER = "T_ANSWER";
}
