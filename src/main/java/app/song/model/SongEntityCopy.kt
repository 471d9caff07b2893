package app.song.model

import java.time.LocalDateTime

/** Kotlin's `copy` for the song entity: the fields not named keep their values. */
fun SongEntity2.copy(title: String = this.title, liked: Boolean = this.liked, downloadState: Int = this.downloadState, modifyDate: LocalDateTime = this.modifyDate): SongEntity2 =
    SongEntity2.`copy$default`(this, null, title, 0, null, null, null, liked, 0L, false, downloadState, null, modifyDate, 0xFFF and (2 or 64 or 512 or 2048).inv())
