/*
 * Checks PipelineBuilder in one pass: each processor is routed after the ids it names. An id
 * already used by a source or a processor is refused, whichever kind it was. toPipeline leaves the
 * builder empty, so the next pipeline starts without the earlier nodes.
 */
package cn.com.nortevex.wbem.streaming.pipeline;

import static java.util.Arrays.asList;
import static java.util.Collections.singleton;
import static org.junit.Assert.*;

import java.util.HashSet;
import org.junit.Test;

public class PipelineBuilderTest {

    @Test
    public void routesAfterPrevRefusesDuplicateIdsAndStartsAfresh() {
        // A real instance rather than null, so assertSame below can show the pipeline hands back
        // the very object that was registered.
        Processor p1 = new Processor() {
            public void init(ProcessorOutput output) { }
            public void process(Tuple tuple) { }
        };
        PipelineBuilder b = new PipelineBuilder();
        b.setSource("s", null);
        b.setProcessor("p1", p1, "s");
        b.setProcessor("p2", null, "s");
        b.setProcessor("p3", null, "p1");
        // s is taken by a source and p2 by a processor, so registering either again as the other
        // kind throws.
        assertThrows(RuntimeException.class, () -> b.setProcessor("s", null, "p1"));
        assertThrows(RuntimeException.class, () -> b.setSource("p2", null));
        Pipeline first = b.toPipeline();

        // Reusing s and p3 no longer throws, so the first toPipeline call cleared the builder;
        // second ends up with no p1 and routes only p3 after s.
        b.setSource("s", null);
        b.setProcessor("p3", null, "s");
        Pipeline second = b.toPipeline();

        assertEquals("s", first.getSources().iterator().next().getKey());
        assertEquals(new HashSet<>(asList("p1", "p2")), first.findNext("s"));
        assertEquals(singleton("p3"), first.findNext("p1"));
        assertSame(p1, first.getProcessor("p1"));
        assertEquals(singleton("p3"), second.findNext("s"));
        assertNull(second.getProcessor("p1"));
    }
}
