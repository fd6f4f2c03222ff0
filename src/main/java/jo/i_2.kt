package jo

/** The instant's ISO 8601 serializer ([TimestampSerializer]), under the coded name its readers use. */
typealias i_2 = TimestampSerializer
