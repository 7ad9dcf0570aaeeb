/*
 * Wraps each native node created by the AST generator in a TaggedAstNodeImpl that carries
 * converted source info. It then returns a dynamic proxy presenting the native node's own
 * interfaces together with Pl1AstNode and TaggedAstNode. The proxy's handler sends each call
 * either to the wrapper or to the native node, so callers keep native behavior while gaining the
 * tagging methods.
 */
package com.ibm.pl1.ast.metrics;

import com.ibm.gast.AstNode;
import com.ibm.gast.AstSourceInfo;
import com.ibm.gast.AttributesContainer;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.AstNodeFactoryCallback;
import com.ibm.pl1.si.SourceInfo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class MetricsNodeFactoryCallback implements AstNodeFactoryCallback {
  @Override
  public Pl1AstNode onCreate(Pl1AstNode nativeNode) {
    // Wrapping must come first because adapt reads the native node back from the wrapper.
    return adapt(wrap(nativeNode));
  }
  
  /**
   * Null source info stays null rather than being wrapped.
   */
  private AstSourceInfo convert(SourceInfo si) {
    if (si == null) {
      return null;
    }
    return new AstSourceInfoImpl(si);
  }
  
  private Pl1AstNode adapt(TaggedAstNode impl) {
    Pl1AstNode nativeNode = impl.getImplementation();
    // getInterfaces lists only the interfaces declared directly on the native node's class, not
    // those of its superclasses.
    Class<?>[] nativeFaces = nativeNode.getClass().getInterfaces();
    // The two extra slots at the end hold Pl1AstNode and TaggedAstNode.
    Class<?>[] faces = new Class<?>[2 + nativeFaces.length];
    System.arraycopy(nativeFaces, 0, faces, 0, nativeFaces.length);

    faces[faces.length - 1] = TaggedAstNode.class;
    faces[faces.length - 2] = Pl1AstNode.class;
    
    return (Pl1AstNode) Proxy.newProxyInstance(TaggedAstNode.class.getClassLoader(), faces, new InvocationHandlerImpl(impl));
  }
  
  private TaggedAstNode wrap(Pl1AstNode node){
    return new TaggedAstNodeImpl(convert(node.getNodeSourceInfo()), node);
  }
  
  private static class InvocationHandlerImpl implements InvocationHandler {
    private TaggedAstNode impl;
    
    InvocationHandlerImpl(TaggedAstNode impl) {
      this.impl = impl;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      // Methods declared in TaggedAstNode, AstNode or AttributesContainer (or their subtypes) go
      // to the wrapper, equals compares proxy identity, and all others go to the native node.
      // That includes Pl1AstNode methods such as getChildren and Object methods such as hashCode.
      Class<?> declaringClass = method.getDeclaringClass();
      try {
        if (TaggedAstNode.class.isAssignableFrom(declaringClass)
            || AstNode.class.isAssignableFrom(declaringClass)
            || AttributesContainer.class.isAssignableFrom(declaringClass)) {
          return method.invoke(impl, args);
        }
        if (declaringClass == Object.class && method.getName().equals("equals")) {
          return proxy == args[0];
        }
        return method.invoke(impl.getImplementation(), args);
      } catch (InvocationTargetException e) {
        // Unwraps the reflection exception so callers see the exception the target method threw.
        throw e.getCause();
      }
    }    
  }  
}
