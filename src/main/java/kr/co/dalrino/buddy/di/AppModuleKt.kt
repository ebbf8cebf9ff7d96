/*
 * Koin module that registers a single ScopeFragmentFactory, built with the running Koin instance.
 */
@file:JvmName("AppModuleKt")

package kr.co.dalrino.buddy.di

import kr.co.dalrino.buddy.di.scope.ScopeFragmentFactory

import org.koin.dsl.module

val appModule = module {
    // FragmentFactory
    single { ScopeFragmentFactory(getKoin()) }
}
