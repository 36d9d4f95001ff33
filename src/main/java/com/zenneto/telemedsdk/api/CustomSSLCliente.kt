/*
 * Builds OkHttp clients whose TLS uses the platform's default X509 trust manager: one for the REST
 * API and one, with a disk cache, for Picasso image loading. Both builders create an SSL context
 * from that trust manager, add an interceptor that forwards an unchanged copy of each request, and
 * set 60-second connect and read timeouts. If any step throws, a plain default client is returned
 * instead, so callers always receive a client.
 */
package com.zenneto.telemedsdk.api

import android.content.Context
import com.jakewharton.picasso.OkHttp3Downloader
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class CustomSSLCliente {

    companion object {
        private fun getCustomX509TrustManager(): X509TrustManager {
            // Platform default trust manager, so server certificates are still validated
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Initialising with a null KeyStore makes the factory use the system's installed CA
            // certificates.
            trustManagerFactory.init(null as KeyStore?)
            // first() throws if no X509 manager exists; the calling builder catches that and falls
            // back to a default client.
            return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        private fun getHttpClientForPicasso(context: Context): OkHttpClient {
            try {
                // Install the default trust manager
                val trustManagers = arrayOf<TrustManager>(getCustomX509TrustManager())

                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustManagers, SecureRandom())

                val sslSocketFactory = sslContext.socketFactory

                val interceptor = object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val copy = chain.request().newBuilder()
                        return chain.proceed(copy.build())
                    }
                }

                return OkHttpClient.Builder()
                    .apply {
                        addInterceptor(interceptor)
                        // The trust manager passed here must be the one the SSL context was
                        // initialised with.
                        sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
                        connectTimeout(60, TimeUnit.SECONDS)
                        readTimeout(60, TimeUnit.SECONDS)
                        // The disk cache sits in the app cache directory and is capped at 102400 *
                        // 1024 = 104,857,600 bytes (100 MiB).
                        cache(Cache(context.cacheDir, 102400 * 1024))
                    }
                    .build()
            } catch (e: Exception) {
                return OkHttpClient.Builder()
                    .build()
            }

        }

        /**
         * Wraps the cached, timeout-configured client so Picasso downloads go through the same TLS
         * setup.
         */
        fun getDownloaderForPicasso(context: Context): OkHttp3Downloader {
            return OkHttp3Downloader(getHttpClientForPicasso(context))
        }

        /**
         * Same setup as the Picasso client but without a cache; TelemedApi builds its Retrofit
         * instance from this client.
         */
        fun getHttpClient(): OkHttpClient {
            try {
                // Install the default trust manager
                val trustManagers = arrayOf<TrustManager>(getCustomX509TrustManager())

                val sslContext = SSLContext.getInstance("SSL")

                sslContext.init(null, trustManagers, SecureRandom())

                val sslSocketFactory = sslContext.socketFactory


                val interceptor =
                    Interceptor { chain -> val copy = chain.request().newBuilder()
                        return@Interceptor chain.proceed(copy.build()) }

                return OkHttpClient.Builder()
                    .apply {
                        addInterceptor(interceptor)
                        sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
                        connectTimeout(60, TimeUnit.SECONDS)
                        readTimeout(60, TimeUnit.SECONDS)
                    }
                    .build()
            } catch (e: Exception) {
                return OkHttpClient.Builder()
                    .build()
            }

        }
    }

}
