/*
 * Pairs an action name with an optional, nullable map of parameter values.
 */
package my.com.pelnemex.huaweince.nce

data class Action(val action: String, val params: Map<String, Any>?)
