/*
 * Extends the PL/I AST JSON serializer so tagged nodes also write their tags and per-tag
 * attributes. Tagged nodes are labelled with the class of the node they wrap, not the wrapper's
 * class. Plain nodes take the base path unchanged.
 */
package com.ibm.pl1.ast.metrics.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.ibm.gast.AstNodeTag;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.json.Pl1AstSerializer;
import com.ibm.pl1.ast.metrics.TaggedAstNode;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaggedAstSerializer extends Pl1AstSerializer
{
	/** Extended serialization. */
	@Override
	protected void serializeExtendedNode(Pl1AstNode node, JsonGenerator gen, SerializerProvider provider) throws IOException {
		// Roles are written before attributes, so the two extra fields always come in this order.
		if(node instanceof TaggedAstNode) {
			TaggedAstNode tn = (TaggedAstNode)node;
			serializeTypes(tn, gen, provider);
			serializeAttributes(tn, gen, provider);
		}
	}

	@Override
	protected Class<?> getNodeClass(Pl1AstNode node) {
		if(node instanceof TaggedAstNode) {
			TaggedAstNode tn = (TaggedAstNode)node;
			return tn.getImplementation().getClass();
		}
		return super.getNodeClass(node);
	}
	
	private void serializeTypes(TaggedAstNode node, JsonGenerator gen, SerializerProvider provider) throws IOException {
		final List<AstNodeTag> tags = node.getTags();
		if(tags == null || tags.isEmpty()) {
			return;
		}

		// Each tag becomes one string of group and name joined by a colon; a node with no tags
		// gets no @roles field at all.
		gen.writeFieldName("@roles");
		gen.writeStartArray();
		{
			for (AstNodeTag tag : tags) {
				gen.writeString(String.format("%s:%s", tag.getGroup(), tag.getName()));
			}
		}
		gen.writeEndArray();
	}
	
	private void serializeAttributes(TaggedAstNode node, JsonGenerator gen, SerializerProvider provider) throws IOException {
		final List<AstNodeTag> tags = node.getTags();
		if(tags == null || tags.isEmpty()) {
			return;
		}
		
		gen.writeFieldName("@attributes");
		gen.writeStartObject();
		{
			for (AstNodeTag tag : tags) {
				final Map<String, Object> attrs = node.getAttributes(tag);
				// Tags without attributes are skipped, so a node whose tags all lack attributes
				// still writes an empty @attributes object.
				if(attrs == null || attrs.isEmpty()) {
					continue;
				}
				
				// Attributes are grouped under the tag name alone, and each value is written as
				// its toString text.
				gen.writeFieldName(tag.getName());
				gen.writeStartObject();
				{
					final Set<String> keys = attrs.keySet();
					for (String key : keys) {
						gen.writeFieldName(key);
						gen.writeString(String.format("%s", attrs.get(key).toString()));
					}
				}
				gen.writeEndObject();
			}
		}
		gen.writeEndObject();
	}
}
