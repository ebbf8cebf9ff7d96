/*
 * Data class carrying one EnumApp.PermissionCall value; instances are equal when those values are
 * equal.
 */
package kr.co.dalrino.buddy.models.eventbus

import kr.co.dalrino.buddy.core.EnumApp

data class EBLocationPermission(val permissionCall: EnumApp.PermissionCall)
