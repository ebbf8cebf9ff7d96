/*
 * Registers ScopeFragmentFactory with Koin as one app-wide shared instance.
 */
package kr.co.dalrino.buddy.di

import kr.co.dalrino.buddy.di.scope.ScopeFragmentFactory

import org.koin.dsl.module

val appModule = module {
    single { ScopeFragmentFactory(id) }
}
