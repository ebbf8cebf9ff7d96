/*
 * Registers the app's repositories with Koin, binding each repository interface to its
 * implementation. Each implementation is built from a remote data source, or for lobby paging from
 * the lobby API service, which Koin looks up by its concrete type. Consumers ask for the interface
 * types, so they never see which implementation they receive.
 */
package kr.co.dalrino.buddy.di

import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.chat.ChatRepositoryImpl
import kr.co.dalrino.buddy.data.chat.RemoteChatDataSourceImpl
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.etc.EtcRepositoryImpl
import kr.co.dalrino.buddy.data.etc.RemoteEtcDataSourceImpl
import kr.co.dalrino.buddy.data.feed.FeedRepository
import kr.co.dalrino.buddy.data.feed.FeedRepositoryImpl
import kr.co.dalrino.buddy.data.feed.RemoteFeedDataSourceImpl
import kr.co.dalrino.buddy.data.lobby.LobbyPagingRepository
import kr.co.dalrino.buddy.data.lobby.LobbyPagingRepositoryImpl
import kr.co.dalrino.buddy.data.lobby.LobbyRepository
import kr.co.dalrino.buddy.data.lobby.LobbyRepositoryImpl
import kr.co.dalrino.buddy.data.lobby.RemoteLobbyDataSourceImpl
import kr.co.dalrino.buddy.data.point.PointRepository
import kr.co.dalrino.buddy.data.point.PointRepositoryImpl
import kr.co.dalrino.buddy.data.point.RemotePointDataSourceImpl
import kr.co.dalrino.buddy.data.service.LobbyApiService
import kr.co.dalrino.buddy.data.user.RemoteUserDataSourceImpl
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.data.user.UserRepositoryImpl

import org.koin.dsl.module

/**
 * Each single is created lazily on first request and the same instance is then reused for the life
 * of the Koin container, so repositories must tolerate being shared across screens.
 */
val repositoryModule = module {
    // get resolves by exact type, so the data source must be registered under its concrete Impl
    // class elsewhere, or creating this repository fails at runtime with a missing-definition
    // error.
    single<UserRepository> { UserRepositoryImpl(get<RemoteUserDataSourceImpl>()) }
    single<LobbyRepository> { LobbyRepositoryImpl(get<RemoteLobbyDataSourceImpl>()) }
    single<FeedRepository> { FeedRepositoryImpl(get<RemoteFeedDataSourceImpl>()) }
    // Unlike its neighbours, this repository takes the API service directly rather than a remote
    // data source.
    single<LobbyPagingRepository> { LobbyPagingRepositoryImpl(get<LobbyApiService>()) }
    single<PointRepository> { PointRepositoryImpl(get<RemotePointDataSourceImpl>()) }
    single<EtcRepository> { EtcRepositoryImpl(get<RemoteEtcDataSourceImpl>()) }
    single<ChatRepository> { ChatRepositoryImpl(get<RemoteChatDataSourceImpl>()) }
}
