/*
 * Two flags, account_exists and migration_required, each false unless given.
 */
package kr.co.taltador.ver1.model

data class ResDataAuth(val account_exists: Boolean = false, val migration_required: Boolean = false)
