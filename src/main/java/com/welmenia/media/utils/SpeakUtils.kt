/*
 * Reads a list of text passages aloud with the platform TextToSpeech, tied to a lifecycle:
 * onCreate creates the engine, and onDestroy stops it and shuts it down. Each passage is spoken
 * with its list index as utterance id. When a passage finishes, the main thread advances to the
 * next one, and after the last one onComplement runs. A request made before the engine is ready is
 * remembered through pending and replayed once initialization succeeds.
 */
package com.welmenia.media.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.global.GlobalConfig
import java.util.Locale

/**
 * 听新闻：页面创建时准备系统的文字转语音，逐段朗读；暂停后从当前段重新读起，读完全部后回调；页面销毁时释放
 */
class SpeakUtils(private val context: Context) : DefaultLifecycleObserver {
    /**
     * Utterance callbacks arrive on a background thread, so they are moved here before index and
     * texts are touched.
     */
    private val main = Handler(Looper.getMainLooper())
    private var tts: TextToSpeech? = null
    private var texts: List<String> = emptyList()
    /**
     * pause leaves it unchanged, so resume speaks the current passage again from its start.
     */
    private var index = 0
    private var ready = false
    /**
     * Set when speaking was requested before the engine was ready; pause clears it, so a paused
     * reader won't start on its own after initialization.
     */
    private var pending = false
    private var onComplement: (() -> Unit)? = null

    override fun onCreate(owner: LifecycleOwner) {
        tts = TextToSpeech(context.applicationContext) { status ->
            ready = status == TextToSpeech.SUCCESS
            if (ready) {
                // The language is set only after a successful initialization; on failure ready
                // stays false and every speak request just sets pending.
                tts?.language = Locale.CHINESE
                if (pending) speakCurrent()
            }
        }.apply {
            setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}

                override fun onDone(utteranceId: String?) {
                    main.post {
                        // Completions whose id is not the current index are ignored, so a stale
                        // utterance can't advance the reader.
                        if (utteranceId != index.toString()) return@post
                        index++
                        if (index < texts.size) speakCurrent() else onComplement?.invoke()
                    }
                }

                // An error counts as a finished passage, so a failing passage is skipped instead
                // of stopping the list.
                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) = onDone(utteranceId)
            })
        }
    }

    fun setOnComplement(action: () -> Unit) {
        onComplement = action
    }

    /** 从头朗读这些文字 */
    fun speakList(list: List<String>) {
        // Restarts from 0; QUEUE_FLUSH in speakCurrent drops whatever was being spoken.
        texts = list
        index = 0
        speakCurrent()
    }

    fun pause() {
        pending = false
        tts?.stop()
    }

    /**
     * After the last passage, resume does nothing.
     */
    fun resume() = speakCurrent()

    private fun speakCurrent() {
        // Past the end nothing happens, which also covers an empty list.
        if (index >= texts.size) return
        if (!ready) {
            pending = true
            return
        }
        pending = false
        // The index string doubles as the utterance id, so onDone can match the callback to its
        // passage.
        tts?.speak(texts[index], TextToSpeech.QUEUE_FLUSH, null, index.toString())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        tts?.stop()
        // A shut-down engine can't be reused; another onCreate builds a new one.
        tts?.shutdown()
    }

    companion object {
        /** 是否开启听新闻 */
        @JvmStatic
        fun isIFlytekEnable() = GlobalConfig.instance.isListenNewsEnable
    }
}
