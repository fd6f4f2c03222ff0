package app.pointshistory

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class PointsHistoryApiModel(
    val totalRecords: Int? = null,
    val data : List<PointsHistoryRecordApiModel?>? = null,
) {
    /**
     * Kept in the companion so the serializer reads one shared array instead of rebuilding the
     * list serializer per call.
     */
    companion object{
        // Element serializers by index; null where the element uses a built-in serializer.
        val childSerializers = arrayOf<KSerializer<*>?>(null, ListSerializer(MediaSerializers.asNullable(PointsHistoryRecordApiModelSerializer)))
    }
}
