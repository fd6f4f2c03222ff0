/*
 * A fixed-offset zone built from a ZoneId, or from a wrapper through its zoneOffset.
 */
package datetime

import java.time.ZoneId
import jo.UtcOffsetSerializer
import no.i_2

@i_2(UtcOffsetSerializer::class)
public class UtcOffset internal constructor(
  zoneId: ZoneId,
) : FixedOffsetZone(zoneId) {

  public constructor(offset: ZoneOffsetWrapper) : this(offset.zoneOffset)
}
