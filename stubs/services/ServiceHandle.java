// Stand-in for a library's service registry handle (type only; unused ContextHolder holds it).
package services;

public class ServiceHandle {
}
